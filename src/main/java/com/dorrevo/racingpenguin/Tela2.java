/*
 * Activity for the snow choice: it fixes landscape, hides the title and status bar, keeps the
 * screen on, and hands each of its two buttons a listener that writes neve.txt and finishes it. A
 * Flurry session spans the time from its onStart to its onStop.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import com.dorrevo.penguinfree2.R;

/**
 * Snow setting screen, opened from the main menu. Each button saves its choice to neve.txt and closes.
 */
public class Tela2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Window features must be requested before setContentView, which comes later; requesting
        // one after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.tela2);

        Button snowOnButton = (Button) findViewById(R.id.neveligada);
        Button snowOffButton = (Button) findViewById(R.id.nevedesligada);
        // Both listeners get this activity, which they use for openFileOutput and finish.
        snowOnButton.setOnClickListener(new SnowOnListener(this));
        snowOffButton.setOnClickListener(new SnowOffListener(this));
    }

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
