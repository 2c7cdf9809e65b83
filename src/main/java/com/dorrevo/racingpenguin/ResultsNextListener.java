/*
 * Next button handler on the results screen. If gameOver is set while rate is 0, it shows the win
 * dialog, clears gameOver and saves rate 1 to rate.txt instead of moving on. Otherwise, below
 * level 8 it counts an attempt for the next level, raises currentLevel and restarts the game
 * activity; at level 8 it only finishes.
 */
package com.dorrevo.racingpenguin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

final class ResultsNextListener implements View.OnClickListener
{
    final GameTouchListener listener;
    
    ResultsNextListener(GameTouchListener listener)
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

        	// Levels run from 1 to 8; a currentLevel above 8 makes the press do nothing.
        	if (PrimeiroMundo.currentLevel < 8) {
        		//adicionar proxima fase
        		if (PrimeiroMundo.attemptCounts == null) {
        			// attemptCounts may still be null here, so it is allocated with one slot for
        			// each of the 8 levels.
        			PrimeiroMundo.attemptCounts = new int[8];
        		}
        		// Read before the increment, currentLevel is the next level's zero-based slot.
        		// Example: from level 3, attemptCounts[3] counts level 4.
        		PrimeiroMundo.attemptCounts[PrimeiroMundo.currentLevel]++;
        		PrimeiroMundo.currentLevel++;
        		Intent intent2 = new Intent(listener.game, Jogo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		listener.game.finish();
        		listener.game.startActivity(intent2);
        		// Attempts are reported after both the counter and currentLevel have been updated.
        		PrimeiroMundo.reportAttempts();
        	} else if (PrimeiroMundo.currentLevel == 8) {
        		listener.game.finish();
        	}
        }      
        
    }

}
