/*
 * Runs the in-app store screen: BillingController is given ten product ids, buy buttons call
 * requestPurchase, and onPurchaseCompleted and onResume rebuild ownership from
 * billing.getPurchasedItems(). State lives in the static purchases array and is serialized to
 * arquivodecompras.txt, which Urso also reads: slots 0-2 hold ownership of kids mode, super
 * penguin and penguin girl, 3 and 4 the fish and star totals, 5 the no-ads flag, and 6-8 which
 * mode toggles are on. The offerFlags counters go to offerproduct.txt, shared with Urso's offer
 * dialog. fishSpent is only read here, from peixegasto.txt. refreshViews dereferences views bound
 * in onCreate, so it must run after that binding.
 */
package com.dorrevo.racingpenguin;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.dorrevo.billing.BillingActivity;
import com.dorrevo.billing.BillingController;
import com.dorrevo.penguinfree2.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Shop extends BillingActivity implements View.OnClickListener {
    /**
     * Created in onCreate and released in onDestroy; onClick and syncPurchases dereference it, so
     * they depend on onCreate having run.
     */
    private BillingController billing = null;

    /**
     * These ids are registered with BillingController in onCreate and matched against
     * getPurchasedItems keys; Urso.productIdForIndex repeats several of the same literals, so a
     * renamed id must change there too.
     */
    private final String kidsModeId = "kidsmode";
    private final String superPenguinId = "superpenguin";
    private final String penguinGirlId = "penguingirl";
    private final String fishes3Id = "3fishes";
    private final String fishes15Id = "15fishes";
    private final String fishes50Id = "50fishes";
    private final String stars3Id = "3stars";
    private final String stars15Id = "15stars";
    private final String stars50Id = "50stars";
    private final String noAdsId = "noads";

    private final String billingUnavailableMessage = "Billing Service is not available at the moment";
    private final String logTag = "Shop";

    /**
     * Bound by findViewById in onCreate and null until then.
     */
    ToggleButton kidsModeToggle;
    ToggleButton superPenguinToggle;
    ToggleButton penguinetteToggle;
    Button buyKidsModeButton;
    Button buySuperPenguinButton;
    Button buyPenguinGirlButton;
    TextView fishCountText;

    /**
     * Static, so every Shop instance in the process shares it; the defaults mark toggles 6-8 on,
     * and a successful file read in onCreate or onResume replaces the whole array.
     */
    static int[] purchases = { 0, 0, 0, 0, 0, 0, 1, 1, 1 };
    /**
     * Stays 0 when peixegasto.txt is missing or unreadable, which makes the displayed fish count
     * bought + 3.
     */
    int fishSpent = 0;

    /**
     * Five counters shared with Urso.onStart through offerproduct.txt: slot 0 counts Urso.onStart
     * calls, 1 is a second such counter, 2 picks the rotating offer, 3 is a countdown set to -9
     * after a purchase, and 4 marks the out-of-fish offer as shown.
     */
    int[] offerFlags = new int[5];

    /**
     * For slots 0-2, value 1 shows the toggle and hides the buy button, and 0 does the reverse;
     * any other value leaves both views as they were. Checked states follow slots 6-8 even for
     * modes not owned.
     */
    private void refreshViews() {
        if(purchases[0] == 0){
            kidsModeToggle.setVisibility(View.INVISIBLE);
            buyKidsModeButton.setVisibility(View.VISIBLE);
        }
        else if (purchases[0] == 1){
            kidsModeToggle.setVisibility(View.VISIBLE);
            buyKidsModeButton.setVisibility(View.GONE);
        }
        if(purchases[1] == 0){
            superPenguinToggle.setVisibility(View.GONE);
            buySuperPenguinButton.setVisibility(View.VISIBLE);
        }
        else if (purchases[1] == 1){
            superPenguinToggle.setVisibility(View.VISIBLE);
            buySuperPenguinButton.setVisibility(View.GONE);
        }
        if(purchases[2] == 0){
            penguinetteToggle.setVisibility(View.INVISIBLE);
            buyPenguinGirlButton.setVisibility(View.VISIBLE);
        }
        else if(purchases[2] == 1){
            penguinetteToggle.setVisibility(View.VISIBLE);
            buyPenguinGirlButton.setVisibility(View.INVISIBLE);
        }
        if(purchases[6] == 1){
            kidsModeToggle.setChecked(true);
        }
        else
            kidsModeToggle.setChecked(false);

        if(purchases[7] == 1){
            superPenguinToggle.setChecked(true);
        }
        else
            superPenguinToggle.setChecked(false);

        if(purchases[8] == 1){
            penguinetteToggle.setChecked(true);
        }
        else
            penguinetteToggle.setChecked(false);
        // Shown fish = bought - spent + 3: for example bought 15 and spent 5 shows 13.
        // onPurchaseCompleted tests the same expression.
        fishCountText.setText(Integer.toString(purchases[3] - fishSpent + 3));

    }
    /**
     * Rebuilds purchases from the billing map of product id to count. Mode counts are copied into
     * slots 0-2. Pack counts are multiplied by pack size and summed into slots 3 and 4, replacing
     * the old totals rather than adding to them: two 3fishes and one 15fishes give 2*3 + 15 = 21.
     * Ids absent from the map leave their slots unchanged, and the result is written to
     * arquivodecompras.txt.
     */
    private void syncPurchases(){
        Log.d(logTag, "updateMinhasCompras: ");
        int fishBought = 0, starsBought = 0;
        for (Map.Entry<String, Integer> productInfo : billing.getPurchasedItems().entrySet()) {
            Log.d(logTag, "productInfo: " + productInfo.getKey() + " = "
                    + productInfo.getValue());
            if(productInfo.getKey().equals(kidsModeId)){
                purchases[0] = productInfo.getValue();
            }
            else if(productInfo.getKey().equals(superPenguinId)){
                purchases[1] = productInfo.getValue();
            }
            else if(productInfo.getKey().equals(penguinGirlId)){
                purchases[2] = productInfo.getValue();
            }
            else if(productInfo.getKey().equals(fishes3Id)){
                fishBought += productInfo.getValue() * 3;

            }
            else if(productInfo.getKey().equals(fishes15Id)){
                fishBought += productInfo.getValue() * 15;
            }
            else if(productInfo.getKey().equals(fishes50Id)){
                fishBought += productInfo.getValue() * 50;
            }
            else if(productInfo.getKey().equals(stars3Id)){
                starsBought += productInfo.getValue() * 3;

            }
            else if(productInfo.getKey().equals(stars15Id)){
                starsBought += productInfo.getValue() * 15;
            }
            else if(productInfo.getKey().equals(stars50Id)){
                starsBought += productInfo.getValue() * 50;
            }
            else if(productInfo.getKey().equals(noAdsId)){
                // The no-ads count is copied only while slot 5 is 0, so this branch never clears a
                // flag that is already set.
                if(purchases[5] == 0)
                    purchases[5] = productInfo.getValue();
            }
        }
        purchases[3] = fishBought;
        purchases[4] = starsBought;
        try {
            // any purchase also removes the ads
            for(int i=0;i <6;i++)
            {
                // Slot 5 itself is in the range, so a no-ads count above 1 becomes 1; purchases[3]
                // = 21 likewise sets slot 5 to 1.
                if(purchases[i] > 0){
                    purchases[5] = 1;
                }
            }

            Log.w("ta lendo o arquivo de compra pause", ","+purchases[5]);
            // MODE_PRIVATE replaces the file's contents with this array, which Urso deserializes
            // in its onCreate.
            FileOutputStream fos3 = openFileOutput("arquivodecompras.txt",MODE_PRIVATE );
            ObjectOutputStream out3 = new ObjectOutputStream(fos3);
            out3.writeObject(purchases);
            out3.flush();
            out3.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads fishSpent and purchases before any view exists; a missing or unreadable file only
     * prints a stack trace and keeps the current value (0, or the static array).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            FileInputStream fstr2 = this.openFileInput("peixegasto.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            fishSpent = (Integer)oin2.readObject();
            oin2.close();

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fstr2 = this.openFileInput("arquivodecompras.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            // The stored array must hold at least nine ints, because refreshViews reads up to
            // index 8.
            purchases = (int[])oin2.readObject();
            oin2.close();

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // requestWindowFeature has to come before setContentView, where Android rejects window
        // features requested afterwards.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.shop);
        List<String> l = new LinkedList<String>();
        l.add(kidsModeId);
        l.add(superPenguinId);
        l.add(penguinGirlId);
        l.add(fishes3Id);
        l.add(fishes15Id);
        l.add(fishes50Id);
        l.add(stars3Id);
        l.add(stars15Id);
        l.add(stars50Id);
        l.add(noAdsId);

        billing = new BillingController(this, l);
        // When billing is unsupported the dialog is shown, but setup still continues, so every
        // button is wired and can call requestPurchase.
        if (!billing.isBillingSupported()) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(billingUnavailableMessage)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new ShopDialogCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                Log.e(logTag, "Error while showing dialog");
            }
        }



        kidsModeToggle = ((ToggleButton)findViewById(R.id.kidsmodeonoff));
        superPenguinToggle = ((ToggleButton)findViewById(R.id.superpenguinonoff));
        penguinetteToggle = ((ToggleButton)findViewById(R.id.penguinetteonoff));
        buyKidsModeButton = ((Button)findViewById(R.id.buykidsmode));
        buySuperPenguinButton = ((Button)findViewById(R.id.buysuperpenguin));
        buyPenguinGirlButton = ((Button)findViewById(R.id.buypenguingirl));
        fishCountText = ((TextView)findViewById(R.id.contadorPeixe));
        kidsModeToggle.setOnClickListener(this);
        superPenguinToggle.setOnClickListener(this);
        penguinetteToggle.setOnClickListener(this);

        Button buyFishes = ((Button)findViewById(R.id.buyitem4));
        Button buyFishes15 = ((Button)findViewById(R.id.buy15fishes));
        Button buyFishes50 = ((Button)findViewById(R.id.buy50fishes));
        Button buyStars = ((Button)findViewById(R.id.buy3stars));
        Button buyStars15 = ((Button)findViewById(R.id.buy15stars));
        Button buyStars50 = ((Button)findViewById(R.id.buy50stars));
        Button buyAds = ((Button)findViewById(R.id.buynoads));
        buyKidsModeButton.setOnClickListener(this);
        buySuperPenguinButton.setOnClickListener(this);
        buyPenguinGirlButton.setOnClickListener(this);
        buyFishes.setOnClickListener(this);
        buyFishes15.setOnClickListener(this);
        buyFishes50.setOnClickListener(this);
        buyStars.setOnClickListener(this);
        buyStars15.setOnClickListener(this);
        buyStars50.setOnClickListener(this);
        buyAds.setOnClickListener(this);

        // Must follow the findViewById calls above, since it dereferences the toggles, buy buttons
        // and fish counter.
        refreshViews();

        // A caller may put a product id in this extra to start that purchase at once; null or
        // whitespace-only values are ignored, and WorldShopListener passes no extra.
        String itemToBePurchased = getIntent().getStringExtra(
                "com.dorrevo.shop.ProductIdToBePurchased");

        if (itemToBePurchased != null
                && itemToBePurchased.trim().length() != 0) {
            billing.requestPurchase(itemToBePurchased);
        }
    }

    /**
     * Syncs first so refreshViews sees the new ownership. Buying a mode turns on only that mode's
     * toggle slot and clears the other two; fish, star and no-ads products leave slots 6-8 alone.
     */
    @Override
    public final void onPurchaseCompleted(String product) {
        syncPurchases();
        // Urso.onStart adds 1 to offerFlags[3] and offers when it equals 0, so -9 reaches 0 on the
        // ninth Urso.onStart after onPause saves it.
        offerFlags[3] = -9;
        if(product.equals(kidsModeId))
        {
            purchases[6] = 1;
            purchases[7] = 0;
            purchases[8] = 0;
        }
        else if(product.equals(superPenguinId))
        {
            purchases[6] = 0;
            purchases[7] = 1;
            purchases[8] = 0;
        }
        else if(product.equals(penguinGirlId))
        {
            purchases[6] = 0;
            purchases[7] = 0;
            purchases[8] = 1;
        }
        refreshViews();
        // When the shown fish count is above zero, re-arms Urso's out-of-fish offer, which
        // requires offerFlags[4] == 0; for example bought 3 and spent 3 gives 3 > 0.
        if(purchases[3] - fishSpent + 3 > 0)
            offerFlags[4] = 0;
    }

    @Override
    protected void onDestroy() {
        // Releases the billing controller before the superclass tears the activity down.
        billing.release();
        super.onDestroy();
    }

    /**
     * Buy buttons only call requestPurchase; ownership changes when onPurchaseCompleted or a later
     * sync runs. Toggle clicks change slots 6-8 in memory only, and those changes reach disk on
     * onPause or the next syncPurchases.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.buykidsmode:
                billing.requestPurchase(kidsModeId);
                break;
            case R.id.buysuperpenguin:
                billing.requestPurchase(superPenguinId);
                break;
            case R.id.buypenguingirl:
                billing.requestPurchase(penguinGirlId);
                break;
            case R.id.buynoads:
                billing.requestPurchase(fishes3Id);
                offerFlags[3] = -2;
                // falls through: the toggle cases below store all toggle states
            case R.id.kidsmodeonoff:
                if(kidsModeToggle.isChecked() == false)
                {
                    purchases[6] = 0;
                }
                else if(kidsModeToggle.isChecked() == true)
                {
                    purchases[6] = 1;
                }
                // falls through
            case R.id.superpenguinonoff:
                if(superPenguinToggle.isChecked() == false)
                    purchases[7] = 0;
                else if(superPenguinToggle.isChecked() == true)
                    purchases[7] = 1;
                // falls through
            case R.id.penguinetteonoff:
                if(penguinetteToggle.isChecked() == false)
                    purchases[8] = 0;
                else if(penguinetteToggle.isChecked() == true)
                    purchases[8] = 1;
                break;
            case R.id.buyitem4:
                billing.requestPurchase(fishes3Id);
                break;
            case R.id.buy15fishes:
                billing.requestPurchase(fishes15Id);
                break;
            case R.id.buy50fishes:
                billing.requestPurchase(fishes50Id);
                break;
            case R.id.buy3stars:
                billing.requestPurchase(stars3Id);
                break;
            case R.id.buy15stars:
                billing.requestPurchase(stars15Id);
                break;
            case R.id.buy50stars:
                billing.requestPurchase(stars50Id);
                break;
        }
    }

    /**
     * Before writing, reapplies the same rule as syncPurchases, setting slot 5 when any of slots
     * 0-5 is positive. It then saves both arrays, so Urso's next onCreate and onStart read the
     * latest ownership, toggles and counters.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            for(int i=0;i <6;i++)
            {
                if(purchases[i] > 0){
                    purchases[5] = 1;
                }
            }

            Log.w("ta lendo o arquivo de compra pause", ","+purchases[5]);
            FileOutputStream fos3 = openFileOutput("arquivodecompras.txt",MODE_PRIVATE );
            ObjectOutputStream out3 = new ObjectOutputStream(fos3);
            out3.writeObject(purchases);
            out3.flush();
            out3.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // offerFlags changed by onPurchaseCompleted reach Urso only through this write.
            FileOutputStream fos4 = openFileOutput("offerproduct.txt",MODE_PRIVATE );
            ObjectOutputStream out4 = new ObjectOutputStream(fos4);
            out4.writeObject(offerFlags);
            out4.flush();
            out4.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Syncs with billing and redraws before reloading the files. The reloaded purchases matches
     * what syncPurchases just wrote unless that write failed. fishSpent is reloaded after
     * refreshViews, so the fish count shown is based on the value held before this resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        syncPurchases();
        refreshViews();

        try {
            FileInputStream fstr2 = this.openFileInput("peixegasto.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            fishSpent = (Integer)oin2.readObject();
            oin2.close();

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fstr2 = this.openFileInput("arquivodecompras.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            purchases = (int[])oin2.readObject();
            oin2.close();

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Picks up the counters Urso.onStart advanced and saved; a failed read keeps the in-memory
        // array.
        try {
            FileInputStream fstr2 = this.openFileInput("offerproduct.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            offerFlags = (int[])oin2.readObject();
            oin2.close();

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The analytics session opened here is closed in onStop, so each visible period counts as one
     * session.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

}
