/*
 * Handles a tap on the level 3 button. Only when level 2 (column 1) of the current world has a
 * star does it log an entry event for world 1 or any other world, count an attempt in slot 2, set
 * currentLevel to 3, start the given intent and report attempts.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class LevelThreeClickListener implements View.OnClickListener
{
    final PrimeiroMundo owner;
    private final Intent intent;

    LevelThreeClickListener (PrimeiroMundo owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    public final void onClick(View v)
    {
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][1] > 0) {
        	if (Pagamento.currentWorld == 1){
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 3 do mundo 1");
        	} else {
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 3 do mundo 2");
        	}
            PrimeiroMundo.attemptCounts[2]++;
            PrimeiroMundo.currentLevel = 3;
            owner.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }

}
