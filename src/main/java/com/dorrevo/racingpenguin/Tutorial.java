/*
 * Screen opened by Level1StartListener for world 1. It forces landscape, drops the title bar, goes
 * full screen, keeps the screen on and shows the tutorial layout. The play and back buttons are
 * wired to TutorialPlayListener and TutorialCloseListener, each given this activity. An analytics
 * session runs from onStart to onStop.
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

public class Tutorial extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must precede setContentView below, since Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.tutorial);

        Button playButton = (Button) findViewById(R.id.tutorialplay);
        Button backButton = (Button) findViewById(R.id.tutorialback);
        playButton.setOnClickListener(new TutorialPlayListener(this));
        backButton.setOnClickListener(new TutorialCloseListener(this));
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
