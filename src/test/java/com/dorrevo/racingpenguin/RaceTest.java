package com.dorrevo.racingpenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrevo.penguinfree2.R;
import com.dorrevo.stubs.gl.NoOpGL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ObjectInputStream;

/**
 * A race in Jogo as the game starts it. Robolectric runs no GL thread, so the test plays the host's
 * part: it creates the surface, sizes it and draws the frames with a no-op GL10, while touches go to
 * Jogo's game view. The race times its frames with System.currentTimeMillis() against
 * RacingRenderer.frameTime and Jogo.startTime, so each frame moves both 17 ms into the past.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {

    private final NoOpGL10 gl = new NoOpGL10();
    private Jogo jogo;
    private GameRenderer renderer;

    @Before
    public void freshPlayer() {
        // The game keeps these in statics, which outlive one test.
        Jogo.purchases = new int[] {0, 0, 0, 0, 0, 0, 1, 1, 1};
        Jogo.fishSpent = 0;
        PrimeiroMundo.starsPerLevel = new int[4][8];
    }

    @Test
    public void everyLevelBuildsItsTrackAndCheckpoints() {
        for (int world = 1; world <= 4; world++) {
            for (int level = 1; level <= 8; level++) {
                String at = "world " + world + " level " + level;
                start(world, level);
                int last = RacingRenderer.segmentCount * 2;
                assertTrue(at, RacingRenderer.segmentCount > 0 && RacingRenderer.trackX.length > last);
                for (int i = 1; i <= last; i++) {
                    assertTrue(at + " point " + i, RacingRenderer.trackX[i] > RacingRenderer.trackX[i - 1]);
                }
                for (Vec2[] segment : RacingRenderer.trackVertices) {
                    for (Vec2 v : segment) {
                        assertFalse(at, Float.isNaN(v.x) || Float.isNaN(v.y));
                    }
                }
                assertTrue(at, RacingRenderer.hitMarkCount > 0);
                // The last fish waits on the finish line.
                assertEquals(at, last, RacingRenderer.checkpointIndices[RacingRenderer.hitMarkCount - 1]);
                for (int i = 0; i < RacingRenderer.hitMarkCount; i++) {
                    int point = RacingRenderer.checkpointIndices[i];
                    assertTrue(at + " fish " + i, point >= 0 && point < RacingRenderer.trackX.length);
                }
            }
        }
    }

    @Test
    public void raceRunsFromFirstTouchToResults() throws Exception {
        start(1, 1);
        assertFalse(RacingRenderer.enabled);
        touch(MotionEvent.ACTION_DOWN, 10, Jogo.screenHeight - 10);
        assertTrue(RacingRenderer.enabled);
        // The finger stays down for the whole run: the penguin dives down every slope.
        int frames = raceToFinish();
        assertNull(jogo.findViewById(R.id.tvTime));

        touch(MotionEvent.ACTION_UP, 10, Jogo.screenHeight - 10);

        long ms = Jogo.elapsedTime * 100;
        assertTrue(ms + " ms for " + frames + " frames", ms >= frames * 17L - 100);
        float[] limits = Jogo.starTimes[0][0];
        int stars = ms <= limits[2] ? 3 : ms <= limits[1] ? 2 : 1;
        assertEquals(stars, jogo.starsEarned);
        String shown = ((TextView) jogo.findViewById(R.id.tvTime)).getText().toString();
        assertTrue(shown, shown.startsWith("Time  " + Jogo.elapsedTime / 10.0f + "s"));
        assertEquals("Level 1 Cleared!", ((TextView) jogo.findViewById(R.id.levelcleared)).getText().toString());
        assertEquals(stars >= 2, jogo.findViewById(R.id.estrela2).getVisibility() == View.VISIBLE);
        assertEquals(stars == 3, jogo.findViewById(R.id.estrela3).getVisibility() == View.VISIBLE);
        assertEquals(stars, savedStars()[0][0]);
    }

    @Test
    public void boostTapSpendsOneFishWhileFishRemain() {
        Jogo.purchases[3] = 1; // one bought fish on top of the three free ones
        start(1, 1);
        float cornerX = Jogo.screenWidth - 2;
        for (int tap = 1; tap <= 5; tap++) {
            tap(cornerX, 2);
            assertEquals("tap " + tap, Math.min(tap, 4), Jogo.fishSpent);
            assertEquals("tap " + tap, tap <= 4, RacingRenderer.boostRequested);
            frame();
            if (tap == 1) {
                // The first tap also started the race, and the frame fires the boost.
                assertTrue(RacingRenderer.enabled);
                assertEquals(1, RacingRenderer.bubbleIndex);
            }
            assertFalse(RacingRenderer.boostRequested);
        }
        Jogo.purchases[3] = 3; // fish again, but only the top-right corner spends them
        tap(2, Jogo.screenHeight - 2);
        tap(cornerX, Jogo.screenHeight - 2);
        tap(2, 2);
        assertEquals(4, Jogo.fishSpent);
        assertFalse(RacingRenderer.boostRequested);
    }

    @Test
    public void timeLimitStartsBearUnlessKidsModeIsOn() {
        assertEquals(Urso.class.getName(), bearAfterTimeLimit().getComponent().getClassName());
        Jogo.purchases[0] = 1; // kids mode bought, and on (purchases[6] == 1)
        assertNull(bearAfterTimeLimit());
        Jogo.purchases[6] = 0; // bought but switched off
        assertEquals(Urso.class.getName(), bearAfterTimeLimit().getComponent().getClassName());
    }

    @Test
    public void worldTwoLevelEightGivesOneStarAboveItsTwoStarLimit() throws Exception {
        start(2, 8);
        tap(10, Jogo.screenHeight - 10); // a held dive gets stuck in this level's valleys
        raceToFinish();
        // A 30 s run: within the 33 s limit, over the 26.7 s two-star limit.
        Jogo.startTime = RacingRenderer.raceEndTime - 30000;
        touch(MotionEvent.ACTION_DOWN, 10, Jogo.screenHeight - 10);
        assertEquals(1, jogo.starsEarned);
        assertEquals("Time  30.0s - Time to 2 stars 26.7s",
                ((TextView) jogo.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(View.INVISIBLE, jogo.findViewById(R.id.estrela2).getVisibility());
        assertEquals(1, savedStars()[1][7]);
    }

    /** Starts Jogo on a level as the level buttons leave it, then creates and sizes its surface. */
    private void start(int world, int level) {
        Pagamento.currentWorld = world;
        PrimeiroMundo.currentLevel = level;
        jogo = Robolectric.buildActivity(Jogo.class).setup().get();
        renderer = ((GameSurfaceView) Jogo.gameView).renderer;
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, (int) Jogo.screenWidth, (int) Jogo.screenHeight);
        renderer.onDrawFrame(gl);
    }

    private Intent bearAfterTimeLimit() {
        start(1, 1);
        touch(MotionEvent.ACTION_DOWN, 10, Jogo.screenHeight - 10);
        frame();
        assertNull(shadowOf(jogo).getNextStartedActivity());
        Jogo.startTime = System.currentTimeMillis() - (long) Jogo.starTimes[0][0][0] - 1000;
        frame();
        return shadowOf(jogo).getNextStartedActivity();
    }

    /** Draws 60 Hz frames until the penguin crosses the finish; returns how many it took. */
    private int raceToFinish() {
        int frames = 0;
        while (!RacingRenderer.paused) {
            assertTrue("no finish after " + frames + " frames", frames < 10000);
            frame();
            frames++;
        }
        return frames;
    }

    private void frame() {
        RacingRenderer.frameTime = System.currentTimeMillis() - 17;
        Jogo.startTime -= 17;
        renderer.onDrawFrame(gl);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        Jogo.gameView.dispatchTouchEvent(event);
        event.recycle();
    }

    private int[][] savedStars() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(jogo.openFileInput("arquivodeestrelas.txt"))) {
            return (int[][]) in.readObject();
        }
    }
}
