/*
 * Menu button handler on the results screen. If GameTouchListener set gameOver while rate is still
 * 0, the press shows the win dialog, clears gameOver and saves rate as 1 in rate.txt. Otherwise it
 * finishes the game activity.
 */
package com.dorrevo.racingpenguin;

import android.content.Context;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

final class ResultsMenuListener implements View.OnClickListener
{
    final GameTouchListener listener;

    ResultsMenuListener (GameTouchListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(View v)
    {
        if (listener.game.gameOver && listener.game.rate == 0) {
        	Jogo.showWinDialog(listener.game.context, PrimeiroMundo.currentLevel);
        	listener.game.gameOver = false;
        	// rate 1 also stops GameTouchListener from setting gameOver again, because that check
        	// runs only while rate is 0.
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
        	listener.game.finish();
        }
    }

}
