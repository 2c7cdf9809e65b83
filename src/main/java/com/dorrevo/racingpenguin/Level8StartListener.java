/*
 * Starts the caller-supplied intent for level 8 only once the current world has stars at index 6;
 * then it counts the attempt in slot 7, logs a per-world event, sets currentLevel and reports
 * attempts. Otherwise the click does nothing.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;

final class Level8StartListener implements View.OnClickListener {

    final PrimeiroMundo world;
    private final Intent intent;

    Level8StartListener(final PrimeiroMundo world, final Intent intent) {
        this.world = world;
        this.intent = intent;
    }

    public void onClick(final View v) {
        // The row is currentWorld - 1, so world 1 reads row 0.
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][6] > 0) {
            PrimeiroMundo.attemptCounts[7]++;
            if (Pagamento.currentWorld == 1)
                FlurryAgent.logEvent("entrou na fase 8 do mundo 1");
            else
                FlurryAgent.logEvent("entrou na fase 8 do mundo 2");
            PrimeiroMundo.currentLevel = 8;
            world.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }
}
