package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;

/**
 * Stores the current time as "last_time" in the extra preferences.
 */
public final class PlayTimeStore {

    /**
     * commit writes synchronously.
     */
    static void saveLastPlayTime(Context context) {
        context.getSharedPreferences("flyingpenguin.extra", Context.MODE_PRIVATE).edit().putLong("last_time", System.currentTimeMillis())
                .commit();
    }

    /**
     * Leaves the given screen, storing the time so that its dialog waits a week before showing again.
     */
    static void exitGame(Activity activity) {
        saveLastPlayTime(activity);
        activity.finish();
    }
}
