/*
 * Handles a tap on the level 7 button. Only when level 6 (column 5) of the current world has a
 * star does it count an attempt in slot 6, log an entry event for world 1 or any other world, set
 * currentLevel to 7, start the given intent and report attempts.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class LevelSevenClickListener implements View.OnClickListener
{
    final PrimeiroMundo owner;
    private final Intent intent;

    LevelSevenClickListener (PrimeiroMundo owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    public final void onClick(View v)
    {
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][5] > 0) {
            PrimeiroMundo.attemptCounts[6]++;
        	if (Pagamento.currentWorld == 1){
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 7 do mundo 1");
        	} else {
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 7 do mundo 2");
        	}
            PrimeiroMundo.currentLevel = 7;
            owner.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }

}
