/*
 * Robolectric tests of the game's menus, world map, level select, results and game-over screens.
 * Each test saves the serialized files the screens read, builds the activity, clicks views, and
 * checks which activity was started, what is shown or what the screen wrote back. Static fields
 * shared by the activities are reset before each test, because they keep their values from one
 * test to the next.
 */
package com.dorrevo.racingpenguin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevo.penguinfree2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The screens around the race, each driven from where the game opens it. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * The application context, used for the same private files and preferences the activities use.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // From target 24 on, files opened world-readable throw a SecurityException.
        context.getApplicationInfo().targetSdkVersion = 24;
        // These statics carry state between screens, such as the chosen world and level, so each
        // test starts from world 1, level 1, no stars and no attempts.
        Pagamento.currentWorld = 1;
        PrimeiroMundo.currentLevel = 1;
        PrimeiroMundo.starsPerLevel = new int[4][8];
        PrimeiroMundo.attemptCounts = new int[8];
        // Tests that need other purchases save arquivodecompras.txt before building a screen.
        Pagamento.purchases = new int[] {0, 0, 0, 0, 0, 0, 1, 1, 1};
        Jogo.purchases = new int[] {0, 0, 0, 0, 0, 0, 1, 1, 1};
        Urso.purchases = new int[9];
        PrimeiroMundo.purchases = new int[9];
        Jogo.started = false;
        RacingRenderer.paused = false;
    }

    private void save(String file, Serializable value) throws Exception {
        // Mode 0 is MODE_PRIVATE; the file is replaced with one serialized object, the form the
        // screens read.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(file, 0))) {
            out.writeObject(value);
        }
    }

    private Object load(String file) throws Exception {
        // The caller casts the result to Integer or int[], depending on what the file holds.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(file))) {
            return in.readObject();
        }
    }

    /** Clicks a view and returns the simple name of the activity that the click started, or null. */
    private static String clickStarts(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The greedy .* runs to the last dot, so "com.dorrevo.racingpenguin.Pagamento" and
        // ".Pagamento" both become "Pagamento".
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Clicks a dialog's button; the dialog hands the click on through the main looper. */
    private static void clickDialog(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs the queued click, so the dialog's listener has acted before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void mainMenuOpensWorldMapSnowSettingAndShop() {
        Inicio menu = Robolectric.buildActivity(Inicio.class).setup().get();
        assertEquals("Pagamento", clickStarts(menu, R.id.inicialplay));
        assertEquals("Tela2", clickStarts(menu, R.id.botaoneve));
        assertEquals("Shop", clickStarts(menu, R.id.inicialshop));
    }

    @Test
    public void snowSettingSavesItsChoiceForTheNextRace() throws Exception {
        Tela2 snow = Robolectric.buildActivity(Tela2.class).setup().get();
        // The on button writes 1 and closes the screen; a race built afterwards reads it and sets
        // 200 snow particles. After the off button it sets 0.
        snow.findViewById(R.id.neveligada).performClick();
        assertTrue(snow.isFinishing());
        assertEquals(1, load("neve.txt"));
        Robolectric.buildActivity(Jogo.class).create();
        assertEquals(200, RacingRenderer.particleCount);

        snow = Robolectric.buildActivity(Tela2.class).setup().get();
        snow.findViewById(R.id.nevedesligada).performClick();
        assertTrue(snow.isFinishing());
        Robolectric.buildActivity(Jogo.class).create();
        assertEquals(0, RacingRenderer.particleCount);
    }

    @Test
    public void worldMapUnlocksWorldsByStarsEarnedAndBought() throws Exception {
        int[][] stars = new int[4][8];
        // Four levels at 3 stars give 12 stars in world 1. That is enough for world 2 but under
        // the 28 that world 3 needs, as the dialog below says.
        stars[0] = new int[] {3, 3, 3, 3, 0, 0, 0, 0};
        save("arquivodeestrelas.txt", stars);
        Pagamento map = Robolectric.buildActivity(Pagamento.class).setup().get();
        assertEquals(View.INVISIBLE, visibility(map, R.id.locksecondw));
        assertEquals(View.VISIBLE, visibility(map, R.id.lockterceiromundo));
        assertEquals("PrimeiroMundo", clickStarts(map, R.id.buyib2));
        assertEquals(2, Pagamento.currentWorld);

        // A locked world starts nothing and shows a dialog; the test searches the dialog's whole
        // view tree for the message.
        assertNull(clickStarts(map, R.id.mundo3));
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You need 28 stars to unlock this world. You have 12 stars."));
        assertEquals("Shop", clickStarts(map, R.id.mundosshop));

        // The 36 at index 4 counts toward the total: 12 + 36 = 48, which is more than the 47 that
        // the fourth world's listener requires.
        save("arquivodecompras.txt", new int[] {0, 0, 0, 0, 36, 0, 1, 1, 1});
        map = Robolectric.buildActivity(Pagamento.class).setup().get();
        assertEquals(View.INVISIBLE, visibility(map, R.id.lockterceiromundo));
        assertEquals(View.INVISIBLE, visibility(map, R.id.lockquartomundo));
        assertEquals("PrimeiroMundo", clickStarts(map, R.id.mundo4));
        assertEquals(4, Pagamento.currentWorld);
    }

    private static String findText(View view) {
        // A TextView gives its text and a newline, a group gives the texts of its children
        // depth-first, and any other view gives "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(findText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void weeklyDialogNoStoresTheTimeAndLeavesYesStopsItForGood() {
        Pagamento map = Robolectric.buildActivity(Pagamento.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button stores the time the dialog was shown in last_time and closes the
        // map.
        clickDialog(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(map.isFinishing());
        long shown = context.getSharedPreferences("flyingpenguin.extra", 0).getLong("last_time", 0L);
        assertTrue(shown > 0 && shown <= System.currentTimeMillis());

        // reset clears the latest dialog, so the null that follows proves the next start showed
        // none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(Pagamento.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Moving last_time back 8 days, 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, makes the dialog
        // due again.
        context.getSharedPreferences("flyingpenguin.extra", 0).edit()
                .putLong("last_time", shown - 8L * 24 * 60 * 60 * 1000).commit();
        map = Robolectric.buildActivity(Pagamento.class).setup().get();
        // Yes opens the store page, and the next start after that shows no dialog either.
        clickDialog(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.racingpenguin.free",
                shadowOf(map).getNextStartedActivity().getDataString());
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(Pagamento.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void levelSelectShowsStarsLocksAndOpensOnlyLevelsAfterAStar() throws Exception {
        int[][] stars = new int[4][8];
        // Level 1 has stars, so level 2 opens; level 2 has none, so level 3 stays locked even
        // though level 8 has stars.
        stars[0][0] = 2;
        stars[0][7] = 2;
        stars[1] = new int[] {3, 3, 3, 3, 3, 3, 3, 3};
        save("arquivodeestrelas.txt", stars);
        ActivityController<PrimeiroMundo> controller = Robolectric.buildActivity(PrimeiroMundo.class).setup();
        PrimeiroMundo levels = controller.get();
        assertEquals(View.VISIBLE, visibility(levels, R.id.ImageView1Estrela12));
        assertEquals(View.INVISIBLE, visibility(levels, R.id.ImageView1Estrela13));
        assertEquals(View.INVISIBLE, visibility(levels, R.id.lock2));
        assertEquals(View.VISIBLE, visibility(levels, R.id.lock3));
        // Without a no-ads purchase, the ad layout holds two views.
        assertEquals(2, ((ViewGroup) levels.findViewById(R.id.adlay)).getChildCount());
        // Over 11 and over 27 stars in worlds 1 and 2 each save an unlock flag.
        assertArrayEquals(new int[] {1, 1}, (int[]) load("unlock.txt"));

        // Level 1 goes through the tutorial and level 2 straight to the race. The locked level 3
        // starts nothing and leaves currentLevel at 2.
        assertEquals("Tutorial", clickStarts(levels, R.id.fase1));
        assertEquals("Jogo", clickStarts(levels, R.id.fase2));
        assertNull(clickStarts(levels, R.id.fase3));
        assertEquals(2, PrimeiroMundo.currentLevel);

        // Pausing saves the attempt counts: one each for the two levels started and none for level
        // 3.
        controller.pause();
        assertEquals(1, ((int[]) load("contatentativa.txt"))[0]);
        assertEquals(1, ((int[]) load("contatentativa.txt"))[1]);
        assertEquals(0, ((int[]) load("contatentativa.txt"))[2]);
    }

    @Test
    public void levelSelectOfWorldTwoHasItsBackgroundAndNoAdsWhenBought() throws Exception {
        // In world 2 with index 5 at 1, the ad layout stays empty and level 1 starts the race
        // directly.
        save("arquivodecompras.txt", new int[] {0, 0, 0, 0, 0, 1, 1, 1, 1});
        Pagamento.currentWorld = 2;
        PrimeiroMundo levels = Robolectric.buildActivity(PrimeiroMundo.class).setup().get();
        assertNotNull(levels.findViewById(R.id.mainlaymundo).getBackground());
        assertEquals(0, ((ViewGroup) levels.findViewById(R.id.adlay)).getChildCount());
        assertEquals("Jogo", clickStarts(levels, R.id.fase1));
    }

    /** Scrolls the view into sight where a scroll view holds it, and checks it shows whole. */
    private static void assertShownWhole(View view) {
        // Passing true asks for an immediate scroll; idling then lets the scroll and layout
        // finish.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when the view is fully clipped, and comparing sizes
        // catches partial clipping.
        assertTrue(view.getGlobalVisibleRect(shown));
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
    }

    /**
     * A 640 by 360 dp landscape screen with native graphics, so layout measures real sizes.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lastLevelAndShopButtonsAreReachableOnALandscapePhone() {
        PrimeiroMundo levels = Robolectric.buildActivity(PrimeiroMundo.class).setup().get();
        assertShownWhole(levels.findViewById(R.id.fase8));
        Activity shop = Robolectric.buildActivity(Shop.class).setup().get();
        assertShownWhole(shop.findViewById(R.id.buy3stars));
        assertShownWhole(shop.findViewById(R.id.buynoads));
    }

    @Test
    public void tutorialPlayStartsTheRaceAndBackReturns() {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        assertEquals("Jogo", clickStarts(tutorial, R.id.tutorialplay));
        tutorial.findViewById(R.id.tutorialback).performClick();
        assertTrue(tutorial.isFinishing());
    }

    /** A finished race (the renderer paused at the finish line) and the touch that shows the results. */
    private Jogo finishedRace(int level) {
        // A paused renderer and a raceEndTime 10,000 ms after startTime mark the race as finished;
        // a touch down on the game view then brings up the results panel.
        PrimeiroMundo.currentLevel = level;
        Jogo game = Robolectric.buildActivity(Jogo.class).setup().get();
        RacingRenderer.paused = true;
        RacingRenderer.raceEndTime = Jogo.startTime + 10000;
        long now = SystemClock.uptimeMillis();
        Jogo.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return game;
    }

    @Test
    public void resultsPanelMenuRetryNextAndShop() {
        Jogo game = finishedRace(3);
        assertEquals("Shop", clickStarts(game, R.id.noAdsStub));
        // Retry restarts the race and counts an attempt on level 3, at index 2; Next moves to
        // level 4 and counts index 3.
        assertEquals("Jogo", clickStarts(game, R.id.stubRetry));
        assertEquals(1, PrimeiroMundo.attemptCounts[2]);
        assertEquals("Jogo", clickStarts(game, R.id.stubNext));
        assertEquals(4, PrimeiroMundo.currentLevel);
        assertEquals(1, PrimeiroMundo.attemptCounts[3]);

        game = finishedRace(8);
        // Next after the last level, 8, starts nothing and closes the race.
        assertNull(clickStarts(game, R.id.stubNext));
        assertTrue(game.isFinishing());
        game = finishedRace(2);
        game.findViewById(R.id.stubMenu).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void ratingDialogComesOnceWhenDue() throws Exception {
        // Five attempts on level 1 make the rating dialog due; the first menu press shows it
        // instead of closing, and saves 1 to rate.txt.
        PrimeiroMundo.attemptCounts = new int[] {5, 0, 0, 0, 0, 0, 0, 0};
        Jogo game = finishedRace(3);
        game.findViewById(R.id.stubMenu).performClick();
        assertFalse(game.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, load("rate.txt"));
        // With no store app, "Yes, sure!" closes the dialog and tells so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) rating.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertFalse(rating.isShowing());
        assertEquals("Could not open Play Store.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the rating already shown, the menu press now closes the race.
        game.findViewById(R.id.stubMenu).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void resultsOfferOpensTheShopOnTheOfferedProduct() throws Exception {
        save("offerproduct.txt", new int[] {4, 0, 0, 0, 0});
        Jogo game = Robolectric.buildActivity(Jogo.class).setup().get();
        // With the saved count at 4, checkOffers shows the Super Penguin offer; Yes starts the
        // shop with that product id.
        game.checkOffers(game);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock Super Penguin!", shadowOf(offer).getTitle().toString());
        clickDialog(offer, DialogInterface.BUTTON_POSITIVE);
        assertEquals("superpenguin", shadowOf(game).getNextStartedActivity()
                .getStringExtra("com.dorrevo.shop.ProductIdToBePurchased"));

        // Each checkOffers call adds one to the count at index 0: 4, then 5, then 6.
        game.checkOffers(game);
        assertEquals(6, ((int[]) load("offerproduct.txt"))[0]);
    }

    @Test
    public void gameOverOfferFollowsTheRotationSlot() throws Exception {
        // The 33rd game over rotates the offers; cursor 3 is slot 0, kids mode.
        save("offerproduct.txt", new int[] {32, 0, 3, 0, 0});
        // The game-over screen shows its offer when built; Yes starts the shop on kids mode.
        Urso over = Robolectric.buildActivity(Urso.class).setup().get();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock Kids Mode!", shadowOf(offer).getTitle().toString());
        clickDialog(offer, DialogInterface.BUTTON_POSITIVE);
        assertEquals("kidsmode", shadowOf(over).getNextStartedActivity()
                .getStringExtra("com.dorrevo.shop.ProductIdToBePurchased"));

        ShadowAlertDialog.reset();
        // A count of 4 brings an offer here too, and No only dismisses it.
        save("offerproduct.txt", new int[] {4, 0, 0, 0, 0});
        Robolectric.buildActivity(Urso.class).setup();
        offer = ShadowAlertDialog.getLatestAlertDialog();
        clickDialog(offer, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(offer.isShowing());
    }

    @Test
    public void gameOverRetryMenuAndAds() throws Exception {
        Urso over = Robolectric.buildActivity(Urso.class).setup().get();
        // Without a no-ads purchase the ad container holds one view; with index 5 at 1 it stays
        // empty.
        assertEquals(1, ((ViewGroup) over.findViewById(R.id.ursoadmob)).getChildCount());
        assertEquals("Jogo", clickStarts(over, R.id.ursoRetry));
        assertEquals("PrimeiroMundo", clickStarts(over, R.id.ursoMenu));

        save("arquivodecompras.txt", new int[] {0, 0, 0, 0, 0, 1, 1, 1, 1});
        over = Robolectric.buildActivity(Urso.class).setup().get();
        assertEquals(0, ((ViewGroup) over.findViewById(R.id.ursoadmob)).getChildCount());
    }
}
