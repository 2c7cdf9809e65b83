/*
 * Finds the launcher activity through the package manager's launch intent, builds it, and walks
 * its decor view depth-first to collect button texts in child order. It checks that the launcher
 * is Inicio with Play, Snow and Shop. It then draws the decor view into a bitmap with native
 * graphics and writes it out as a PNG.
 */
package com.dorrevo.racingpenguin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's start in its host: Robolectric launches the manifest's launcher activity, prints the
 * texts of its buttons and saves what its screen shows as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsMainMenu() throws Exception {
        // The launcher is read from the manifest rather than named, so the test follows a manifest
        // change. A package with no launcher gives a null intent and fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorrevo.penguinfree2");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectButtonTexts(screen, texts);
        // The texts are printed before the asserts, so they show even when the check fails.
        System.out.println(launcher.getSimpleName() + " buttons: " + texts);
        assertEquals(Inicio.class, launcher);
        assertEquals(Arrays.asList("Play", "Snow", "Shop"), texts);

        // setup() has laid out the window, so the decor view has its size; a zero width or height
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectButtonTexts(View view, List<String> texts) {
        // A Button's own children are not searched. The list follows child index order, which the
        // expected order Play, Snow, Shop relies on.
        if (view instanceof Button) {
            texts.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtonTexts(group.getChildAt(i), texts);
            }
        }
    }
}
