/*
 * Handles a tap on the level 2 button. Only when level 1 (column 0) of the current world has a
 * star does it log an entry event, count an attempt in slot 1, set currentLevel to 2, start Jogo,
 * which reads that static, and report attempts.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class LevelTwoClickListener implements View.OnClickListener
{
    final PrimeiroMundo owner;

    LevelTwoClickListener (PrimeiroMundo owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][0] > 0){
        	if (Pagamento.currentWorld == 1){
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 2 do mundo 1");
        	} else {
                com.flurry.android.FlurryAgent.logEvent("entrou na fase 2 do mundo 2");
        	}
            PrimeiroMundo.attemptCounts[1]++;
            PrimeiroMundo.currentLevel = 2;
            Intent intent = new Intent(owner, Jogo.class);
            owner.startActivity(intent);
            PrimeiroMundo.reportAttempts();
        }
    }

}
