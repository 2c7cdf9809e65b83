/*
 * Retry button handler on the results screen. When gameOver is set and rate is 0, it shows the win
 * dialog, clears gameOver and saves rate 1 to rate.txt. Otherwise it counts another attempt at the
 * current level and restarts the game activity with currentLevel unchanged, so the same level is
 * played again.
 */
package com.dorrevo.racingpenguin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

final class ResultsRetryListener implements View.OnClickListener
{
    final GameTouchListener listener;

    ResultsRetryListener (GameTouchListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(View v)
    {
        if (listener.game.gameOver && listener.game.rate == 0) {
        	Jogo.showWinDialog(listener.game.context, PrimeiroMundo.currentLevel);
        	listener.game.gameOver = false;
        	listener.game.rate = 1;
        	try
        	{
        		FileOutputStream fos = listener.game.openFileOutput("rate.txt", Context.MODE_PRIVATE);
        		ObjectOutputStream oos = new ObjectOutputStream(fos);
        		oos.writeObject(listener.game.rate);
        		oos.flush();
        		oos.close();
        	}
        	catch (IOException e)
        	{
        		e.printStackTrace();
        	}
        } else {
            // attemptCounts may still be null here, so it is allocated with one slot per level
            // before counting.
            if (PrimeiroMundo.attemptCounts == null) {
            	PrimeiroMundo.attemptCounts = new int[8];
            }
            // currentLevel is one-based, so level 1 counts in slot 0.
            PrimeiroMundo.attemptCounts[PrimeiroMundo.currentLevel - 1]++;
            listener.game.finish();
            // finish() runs first, so the new Jogo replaces this one.
            Intent intent1 = new Intent(listener.game, Jogo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            listener.game.startActivity(intent1);
            PrimeiroMundo.reportAttempts();
        }
            
    }

}
