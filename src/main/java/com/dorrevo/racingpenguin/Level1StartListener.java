/*
 * On click, logs a per-world analytics event, counts an attempt for level 1 and sets
 * PrimeiroMundo.currentLevel to 1. It then starts Tutorial when Pagamento.currentWorld is 1, or
 * Jogo for any other world, and finally calls PrimeiroMundo.reportAttempts.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;

final class Level1StartListener implements View.OnClickListener {

    final PrimeiroMundo world;

    Level1StartListener(final PrimeiroMundo world) {
        this.world = world;
    }

    public void onClick(View v) {
        if (Pagamento.currentWorld == 1) {
            FlurryAgent.logEvent("entrou na fase 1 do mundo 1");
        } else {
            FlurryAgent.logEvent("entrou na fase 1 do mundo 2");
        }
        // Counts are zero-based, so slot 0 holds level 1's attempts.
        PrimeiroMundo.attemptCounts[0]++;
        PrimeiroMundo.currentLevel = 1;
        Intent i;

        if (Pagamento.currentWorld == 1) {
            i = new Intent(world, Tutorial.class);
            world.startActivity(i);
        } else {
            i = new Intent(world, Jogo.class);
            world.startActivity(i);
        }
        PrimeiroMundo.reportAttempts();

    }
}
