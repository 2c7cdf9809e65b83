package com.dorrevo.racingpenguin;

import android.content.Context;

/**
 * Stores the current time as "last_time" in the extra preferences.
 */
public final class PlayTimeStore {

    /**
     * commit writes synchronously. Mode 0 is MODE_PRIVATE.
     */
    static void saveLastPlayTime(Context context) {
        context.getSharedPreferences("flyingpenguin.extra", 0).edit().putLong("last_time", System.currentTimeMillis())
                .commit();
    }
}
