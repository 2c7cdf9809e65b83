package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class LevelSixClickListener implements View.OnClickListener
{
    final PrimeiroMundo owner;
    private final Intent intent;

    LevelSixClickListener (PrimeiroMundo owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    public final void onClick(View v)
    {
        // Level 6 unlocks only once level 5 (column 4) has a star. Setting currentLevel before or
        // after the counter gives the same result.
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][4] > 0) {
        	if (Pagamento.currentWorld == 1){
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 6 do mundo 1");
        	} else {
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 6 do mundo 2");
        	}
            PrimeiroMundo.currentLevel = 6;
            PrimeiroMundo.attemptCounts[5]++;
            owner.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }

}
