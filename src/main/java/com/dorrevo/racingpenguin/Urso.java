/*
 * Screen with retry and menu buttons. On create it loads the purchase array Shop saves, plays a
 * music clip, logs an analytics event and adds a banner ad unless the no-ads slot is 1. Each
 * onStart advances the offer counters in offerproduct.txt, may show one purchase offer and set
 * Jogo.offerIndex, then saves the counters. Shop and this class share arquivodecompras.txt,
 * offerproduct.txt and peixegasto.txt, so slot meanings must match across both.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.dorrevo.penguinfree2.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class Urso extends Activity {
    /**
     * Created when null in onCreate or onRestart, then released and nulled in onStop.
     * MediaPlayer.create returns null on failure, which is why start is guarded.
     */
    MediaPlayer gameOverMusic;
    /**
     * Separate from Shop.purchases but filled from the same file; if the read fails all nine slots
     * stay 0, which shows the ad and leaves every mode offer eligible.
     */
    static int[] purchases = new int[9];

    /**
     * Maps 0-2 to the three mode ids and 3-5 to the 3, 15 and 50 fish packs. Any other index falls
     * back to the 3-fish pack.
     */
    static String productIdForIndex(int index) {
        if (index == 0) {
            return "kidsmode";
        } else if (index == 1) {
            return "superpenguin";
        } else if (index == 2) {
            return "penguingirl";
        } else if (index == 3) {
            return "3fishes";
        } else if (index == 4) {
            return "15fishes";
        } else if (index == 5) {
            return "50fishes";
        } else
            return "3fishes";
    }

    // Offer index for the rotating counter, or 4 when the product of its slot is already owned.
    private static int offerIndexFor(int counter) {
        // Example: counter 7 gives slot 7 % 3 = 1, which returns 1 while super penguin is unowned
        // and 4 once it is owned.
        return purchases[counter % 3] != 0 ? 4 : counter % 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            FileInputStream fstr2 = this.openFileInput("arquivodecompras.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            purchases = (int[]) oin2.readObject();
            oin2.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.urso);
        // Logs the world from Pagamento and the level from PrimeiroMundo.currentLevel.
        FlurryAgent.logEvent("mundo " + Integer.toString(Pagamento.currentWorld) + "; level " + Integer.toString(PrimeiroMundo.currentLevel) + ". virou comida de urso");
        if (gameOverMusic == null) {
            gameOverMusic = MediaPlayer.create(Urso.this, R.raw.gameoverbaixo);
        }
        if (gameOverMusic != null)
            gameOverMusic.start();
        Button retryButton = (Button) findViewById(R.id.ursoRetry);
        Button mainMenuButton = (Button) findViewById(R.id.ursoMenu);
        retryButton.setOnClickListener(new UrsoPlayListener(this));
        mainMenuButton.setOnClickListener(new UrsoWorldListener(this));

        // Only the exact value 1 hides the ad; Shop sets slot 5 to 1 when any of slots 0-5 is
        // positive.
        if (purchases[5] != 1) {
            AdView adView = new AdView(this, AdSize.BANNER,
                    "ca-app-pub-0000000000000000/0000000000");
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.ursoadmob);
            layout.addView(adView);
            AdRequest request = new AdRequest();
            adView.loadAd(request);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the player that onStop released, so the clip plays again each time the screen
        // returns.
        if (gameOverMusic == null) {
            gameOverMusic = MediaPlayer.create(Urso.this, R.raw.gameoverbaixo);
        }
        if (gameOverMusic != null)
            gameOverMusic.start();
    }

    @Override
    protected void onStart() {
        super.onStart();

        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        // Defaults kept when a file is missing or unreadable: no fish spent and all counters at 0.
        int fishSpent = 0;
        Boolean showOffer = false;
        int popUpIndex = 0;
        int[] offerFlags = new int[5];

        try {
            FileInputStream fstr2 = this.openFileInput("peixegasto.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            fishSpent = (Integer) oin2.readObject();
            oin2.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fstr2 = this.openFileInput("offerproduct.txt");
            ObjectInputStream oin2 = new ObjectInputStream(fstr2);
            offerFlags = (int[]) oin2.readObject();
            oin2.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Counters advance before the checks, so the first onStart with no saved file sees
        // offerFlags[0] = 1.
        offerFlags[0]++;
        offerFlags[3]++;
        offerFlags[1]++;

        // Only the first matching branch shows an offer. Counting from a fresh file, super penguin
        // comes on the 5th onStart, kids mode on the 11th and penguin girl on the 22nd, each only
        // if unowned; next comes the out-of-fish offer when fishSpent is exactly 3.
        if (offerFlags[0] == 5 && purchases[1] == 0) {
            showOffer = true;
            popUpIndex = 1;
        } else if (offerFlags[0] == 11 && purchases[0] == 0) {
            showOffer = true;
            popUpIndex = 0;
        } else if (offerFlags[0] == 22 && purchases[2] == 0) {
            showOffer = true;
            popUpIndex = 2;
        } else if (fishSpent == 3 && offerFlags[4] == 0) {
            showOffer = true;
            popUpIndex = 3;
            // Marks the out-of-fish offer as shown until Shop.onPurchaseCompleted resets slot 4 to
            // 0.
            offerFlags[4] = 1;
        } else if (offerFlags[3] == 0 || offerFlags[0] % 33 == 0 || offerFlags[1] == 5 || offerFlags[3] == 0) {
            showOffer = true;
            // Rotates over the modes by offerFlags[2] % 3, skipping owned ones at most twice;
            // offerFlags[2] advances only past owned slots, so an unowned mode repeats. Example:
            // offerFlags[2] = 3 with kids mode owned gives 4, then 4 % 3 = 1 gives popUpIndex 1 if
            // super penguin is unowned. With all three owned the result is 5.
            popUpIndex = offerIndexFor(offerFlags[2]);
            if (popUpIndex == 4) {
                offerFlags[2]++;
                popUpIndex = offerIndexFor(offerFlags[2]);
                if (popUpIndex == 4) {
                    offerFlags[2]++;
                    popUpIndex = offerIndexFor(offerFlags[2]);
                    if (popUpIndex == 4) {
                        popUpIndex = 5;
                    }
                }
            }
        }
        String title = "";
        String message = "";
        if (showOffer) {
            // UrsoBuyListener opens the shop on Jogo.offerIndex.
            Jogo.offerIndex = popUpIndex;
            // Indices 0-2 name a mode and 3-5 a fish pack of 3, 15 or 50, the same order
            // productIdForIndex uses.
            if (popUpIndex == 0) {
                title = "Unlock Kids Mode!";
                message = "Get rid of the bear and make flying easier!";
            } else if (popUpIndex == 1) {
                title = "Unlock Super Penguin!";
                message = "Do you want to fly higher faster and have more control?";
            } else if (popUpIndex == 2) {
                title = "Unlock Penguinette!";
                message = "Control Penguin Girl";
            } else if (popUpIndex == 3) {
                title = "You ran out of fish!";
                message = "Seems like you could use some fishes to give your penguin 3 super boosts whenerver you need.";
            } else if (popUpIndex == 4) {
                title = "Get Some Fishes!";
                message = "Seems like you could use some fishes to give your penguin 15 super boosts whenerver you need.";
            } else if (popUpIndex == 5) {
                title = "Get 50 Super Fish!";
                message = "Seems like you could use some fishes to give your penguin 50 super boosts whenerver you need.";
            } else {
                title = "hi";
                message = "hi";
            }

            // setCancelable(false) keeps back presses and outside touches from closing it, so the
            // player must pick one of the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Get it!",
                            new UrsoBuyListener(this))
                    .setNegativeButton("No Thanks",
                            new UrsoCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
            showOffer = false;
        }
        // Counters are saved on every onStart, whether or not an offer appeared, so the counts
        // carry over between visits.
        try {
            FileOutputStream fos4 = openFileOutput("offerproduct.txt", MODE_PRIVATE);
            ObjectOutputStream out4 = new ObjectOutputStream(fos4);
            out4.writeObject(offerFlags);
            out4.flush();
            out4.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        // Frees the player's native resources; nulling the field lets onRestart create a new one.
        if (gameOverMusic != null) {
            gameOverMusic.release();
        }
        gameOverMusic = null;

    }
}
