/*
 * Handles a tap on the level 5 button. Only when level 4 (column 3) of the current world has a
 * star does it count an attempt in slot 4, log an entry event for world 1 or any other world, set
 * currentLevel to 5, start the given intent and report attempts.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class LevelFiveClickListener implements View.OnClickListener
{
    final PrimeiroMundo owner;
    private final Intent intent;

    LevelFiveClickListener (PrimeiroMundo owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    public final void onClick(View v)
    {
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][3] > 0) {
            PrimeiroMundo.attemptCounts[4]++;
        	if (Pagamento.currentWorld == 1){
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 5 do mundo 1");
        	} else {
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 5 do mundo 2");
        	}
            PrimeiroMundo.currentLevel = 5;
            owner.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }

}
