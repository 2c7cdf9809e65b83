/*
 * Tests Shop against the stub PlayBillingService, where setPaying decides whether a purchase
 * succeeds and setBillingAvailable decides whether billing connects. Each test opens Shop, clicks
 * buttons and idles the main looper so the store's answers run. It then checks the static
 * Shop.purchases, button visibility, the fish counter and arquivodecompras.txt. The fish shown are
 * 3 free plus purchases[3], less the count in peixegasto.txt.
 */
package com.dorrevo.racingpenguin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrevo.penguinfree2.R;
import com.dorrevo.stubs.store.PlayBillingService;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Shop.purchases is static and outlives a test. Each test starts with nothing bought, all
     * three toggles (indices 6 to 8) on, billing up and payments refused.
     */
    @Before
    public void reset() {
        Shop.purchases = new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1 };
        PlayBillingService.setPaying(false);
        PlayBillingService.setBillingAvailable(true);
    }

    /**
     * A product extra makes Shop ask the store for that product as soon as it opens. Idling runs
     * the store's posted answer before the caller checks anything.
     */
    private static ActivityController<Shop> open(String product) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shop.class);
        if (product != null)
            intent.putExtra("com.dorrevo.shop.ProductIdToBePurchased", product);
        ActivityController<Shop> shop = Robolectric.buildActivity(Shop.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    /** Clicks the buttons and lets the store answer. */
    private static void click(Shop shop, int... ids) {
        for (int id : ids)
            shop.findViewById(id).performClick();
        // Clicks only post requests; the store's answers arrive when the looper is idled, once for
        // all clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int[] savedPurchases() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(
                RuntimeEnvironment.getApplication().openFileInput("arquivodecompras.txt"))) {
            return (int[]) in.readObject();
        }
    }

    private static int visibility(Shop shop, int id) {
        return shop.findViewById(id).getVisibility();
    }

    private static String fishLeft(Shop shop) {
        return ((TextView) shop.findViewById(R.id.contadorPeixe)).getText().toString();
    }

    @Test
    public void openingShowsBuyButtonOrToggleAndFishLeft() throws Exception {
        PlayBillingService.setPaying(true);
        ActivityController<Shop> first = open(null);
        click(first.get(), R.id.buykidsmode, R.id.buy15fishes);
        // The first Shop is closed before the fish file is written, so the second Shop reads both
        // files afresh.
        first.pause().stop().destroy();
        try (ObjectOutputStream out = new ObjectOutputStream(
                RuntimeEnvironment.getApplication().openFileOutput("peixegasto.txt", 0))) {
            out.writeObject(5);
        }

        // Worked count: 3 free plus 15 bought, less the 5 written as spent, gives "13".
        Shop shop = open(null).get();
        assertEquals(View.VISIBLE, visibility(shop, R.id.kidsmodeonoff));
        assertEquals(View.GONE, visibility(shop, R.id.buykidsmode));
        assertEquals(View.VISIBLE, visibility(shop, R.id.buysuperpenguin));
        assertEquals(View.GONE, visibility(shop, R.id.superpenguinonoff));
        assertEquals(View.VISIBLE, visibility(shop, R.id.buypenguingirl));
        // The penguinette toggle is INVISIBLE rather than GONE, unlike the superpenguin toggle.
        assertEquals(View.INVISIBLE, visibility(shop, R.id.penguinetteonoff));
        assertEquals("13", fishLeft(shop));
    }

    @Test
    public void paidPurchasesUpdateOwnershipFishStarsTogglesAdsAndFile() throws Exception {
        Shop shop = open(null).get();
        PlayBillingService.setPaying(true);
        click(shop, R.id.buy15fishes, R.id.buy15fishes, R.id.buyitem4, R.id.buy3stars, R.id.buy50stars,
                R.id.buysuperpenguin);

        // Index 3 holds bought fish (15 + 15 from the two fish buttons, 33 in all). Index 4 holds
        // 53 stars (3 + 50), and index 5 holds the superpenguin. Buying the superpenguin leaves
        // only its toggle at 7 on in memory.
        int[] expected = { 0, 1, 0, 33, 53, 1, 0, 1, 0 };
        assertArrayEquals(expected, Shop.purchases);
        assertEquals(View.VISIBLE, visibility(shop, R.id.superpenguinonoff));
        assertEquals(View.GONE, visibility(shop, R.id.buysuperpenguin));
        // Worked count: 3 free plus 33 bought, none spent, gives "36".
        assertEquals("36", fishLeft(shop));
        // The toggles of the bought character are saved on pause; the rest right away.
        expected[6] = expected[8] = 1;
        assertArrayEquals(expected, savedPurchases());
    }

    @Test
    public void unpaidPurchasesChangeNothing() throws Exception {
        Shop shop = open(null).get();
        // The file is read before any click, so Shop must already have written it while opening;
        // otherwise this read throws.
        int[] before = savedPurchases();
        click(shop, R.id.buykidsmode, R.id.buysuperpenguin, R.id.buypenguingirl, R.id.buy50fishes,
                R.id.buy3stars, R.id.buynoads);

        assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1 }, Shop.purchases);
        assertArrayEquals(before, savedPurchases());
        assertEquals(View.VISIBLE, visibility(shop, R.id.buykidsmode));
        assertEquals("3", fishLeft(shop));
    }

    @Test
    public void togglesAreStoredAndSavedOnPause() throws Exception {
        PlayBillingService.setPaying(true);
        ActivityController<Shop> controller = open("superpenguin");
        click(controller.get(), R.id.superpenguinonoff);
        // Buying the superpenguin on open set toggles 6 and 8 to 0, and the click turned 7 off.
        // The file keeps 1, 1, 1 until pause.
        assertArrayEquals(new int[] { 0, 0, 0 }, Arrays.copyOfRange(Shop.purchases, 6, 9));
        assertArrayEquals(new int[] { 1, 1, 1 }, Arrays.copyOfRange(savedPurchases(), 6, 9));

        controller.pause();
        assertArrayEquals(new int[] { 0, 0, 0 }, Arrays.copyOfRange(savedPurchases(), 6, 9));
    }

    @Test
    public void productExtraIsAskedForAtOnce() {
        PlayBillingService.setPaying(true);
        Shop shop = open("penguingirl").get();

        // Nothing is clicked here: the extra alone bought the penguin girl at index 2.
        assertEquals(1, Shop.purchases[2]);
        assertEquals(View.VISIBLE, visibility(shop, R.id.penguinetteonoff));
    }

    @Test
    public void unavailableBillingIsShown() {
        PlayBillingService.setBillingAvailable(false);
        // Refused billing shows only an alert with a fixed message, which the test reads back.
        open(null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Billing Service is not available at the moment", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void purchasePaidAfterShopClosedIsKept() {
        PlayBillingService.setPaying(true);
        ActivityController<Shop> first = open(null);
        // The buy is clicked without idling, so the store's answer is only delivered after this
        // Shop is destroyed.
        first.get().findViewById(R.id.buy50fishes).performClick();
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // A new Shop shows 3 free plus 50 fish, so the late answer still reached the saved
        // purchases.
        assertEquals("53", fishLeft(open(null).get()));
    }
}
