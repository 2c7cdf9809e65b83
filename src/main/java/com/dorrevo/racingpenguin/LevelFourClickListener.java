/*
 * Handles a tap on the level 4 button. Only when level 3 (column 2) of the current world has a
 * star does it count an attempt in slot 3, log an entry event for world 1 or any other world, set
 * currentLevel to 4, start the given intent and report attempts.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class LevelFourClickListener implements View.OnClickListener
{
    final PrimeiroMundo owner;
    private final Intent intent;

    LevelFourClickListener (PrimeiroMundo owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    public final void onClick(View v)
    {
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][2] > 0) {
            PrimeiroMundo.attemptCounts[3]++;
        	if (Pagamento.currentWorld == 1){
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 4 do mundo 1");
        	} else {
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 4 do mundo 2");
        	}
            PrimeiroMundo.currentLevel = 4;
            owner.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }

}
