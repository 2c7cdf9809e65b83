/*
 * Touch handler for the race screen that tracks the finger and boost presses, and builds the
 * results screen once the race has ended. Each touch first checks the level's time limit. When the
 * race is paused and results are not yet shown, it fills the inflated stub with sound, banners,
 * time, stars, analytics, saved stars and button listeners. The results listeners receive this
 * object so they can reach the game. It reads and writes static state in Jogo, RacingRenderer,
 * PrimeiroMundo and Pagamento, which those classes share.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.dorrevo.penguinfree2.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

final class GameTouchListener implements View.OnTouchListener
{
    /**
     * Game activity used for views, file output and sounds, and for the per-game flags that the
     * results listeners read later.
     */
    final Jogo game;

    GameTouchListener (Jogo game)
    {
        this.game = game;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
    	boolean tempoEsgotado = false;

        // Timeout test: wall-clock time since startTime, times Jogo.scale, against column 0 of the
        // starTimes entry for this world and level; world and level are one-based, hence the minus
        // one. Example: 20000 ms at scale 1 exceeds a limit of 15000.
        if ((System.currentTimeMillis() - Jogo.startTime)*Jogo.scale > Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][0]){//esgotou
        	tempoEsgotado = true;
        }
        
        if (!tempoEsgotado || RacingRenderer.paused || Jogo.purchases[0]*Jogo.purchases[6] == 1) {
            // started works as a once-only guard: it is set true at the end of this block, so
            // later touches skip the results build while it stays true.
            if (!Jogo.started && RacingRenderer.paused)
            {
                if(game.mundoSound != null) game.mundoSound.pause();
            	// The stub is inflated before any of the results views below are looked up.
            	Jogo.stub.inflate();
                
                if (game.winSound != null)
                {
                    game.winSound.start();
                }

                
                game.checkOffers(game.context);

                // A purchases[5] of 1 skips the banners; otherwise three banner views are added to
                // the stubadmob layout and each loads its own request.
                if(Jogo.purchases[5] != 1) {

                	com.google.ads.AdView adMobView = new com.google.ads.AdView((Activity)game.context, com.google.ads.AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
                	com.google.ads.AdView adMobView2 = new com.google.ads.AdView((Activity)game.context,com.google.ads.AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
                	com.google.ads.AdView adMobView3 = new com.google.ads.AdView((Activity)game.context,com.google.ads.AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");

                	RelativeLayout stub = ((RelativeLayout)game.findViewById(R.id.stubadmob));
                	stub.addView(adMobView);
                    adMobView.loadAd(new AdRequest());
                    stub.addView(adMobView2);
                    adMobView2.loadAd(new AdRequest());
                    stub.addView(adMobView3);
                    adMobView3.loadAd(new AdRequest());
                       
                }
                
         
                TextView timeText = (TextView)game.findViewById(R.id.tvTime);
                ImageView star2 = (ImageView)game.findViewById(R.id.estrela2);
                ImageView star3 = (ImageView)game.findViewById(R.id.estrela3);
                // Race time is raceEndTime minus startTime, divided by 100, and shown divided by
                // 10 as seconds. Example: a difference of 12300 becomes 123 and shows as 12.3s.
                Jogo.lastTime = RacingRenderer.raceEndTime;
                Jogo.elapsedTime = Jogo.lastTime - Jogo.startTime;
                Jogo.elapsedTime /= 100;
                timeText.setText("Time  " + Float.toString(Jogo.elapsedTime/10.0f) + "s");
                timeText.setTextColor(Color.WHITE);
                TextView levelClearedText = (TextView)game.findViewById(R.id.levelcleared);
                levelClearedText.setText("Level " + Integer.toString(PrimeiroMundo.currentLevel) + " Cleared!");

                // elapsedTime times 100 returns to the starTimes scale; column 2 is the three-star
                // limit and column 1 the two-star limit. Example: 12300 against a column 2 of
                // 13000 gives three stars.
                if (Jogo.elapsedTime*100 <= Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][2])
                {
                	// Rating prompt check, only while rate is 0: with more than 4 attempts summed
                	// over the 8 levels and no stored three-star level in world 1 (row 0),
                	// gameOver is set, and the results buttons then show the win dialog. The scan
                	// runs before this run's stars are stored below, so a first three-star result
                	// in world 1 qualifies.
                	if (game.rate == 0) {
                    	game.totalAttempts = 0;
                    	if (PrimeiroMundo.attemptCounts != null) {
                    		 for (int i = 0; i < 8; i++) {
                    			 game.totalAttempts += PrimeiroMundo.attemptCounts[i];
                    		 }
                    	}
                    	
                    	if (game.totalAttempts > 4) {
                     		 for (int i = 0; i < 8; i++) {
                     			 if (PrimeiroMundo.starsPerLevel[0][i] == 3) {
                     				game.threeStarLevelFound = 1;
                     			 }
                     		 }
                     		if (game.threeStarLevelFound == 0) {
                     			game.gameOver = true;
                     		} 
                    	}
                	}
                    
                    game.starsEarned = 3;
                }
                else
                {
                    // Stars not earned are hidden, and the time text also shows the next
                    // threshold, with the millisecond limit divided by 1000.
                    if (Jogo.elapsedTime*100 <= Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][1])
                    {
                        game.starsEarned = 2;
                        star3.setVisibility(View.INVISIBLE);
                        timeText.setText("Time  " + Float.toString(Jogo.elapsedTime/10.0f) + "s - Time to 3 stars " + Float.toString(Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][2] / 1000.0f) + "s");
                    }
                    else
                    {
                        game.starsEarned = 1;
                        star3.setVisibility(View.INVISIBLE);
                        star2.setVisibility(View.INVISIBLE);
                        timeText.setText("Time  " + Float.toString(Jogo.elapsedTime/10.0f) + "s - Time to 2 stars " + Float.toString(Jogo.starTimes[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1][1] / 1000.0f) + "s");
                    }
                }
                
                // oldStars is read before the saved value is raised, so one event is logged for
                // each star level crossed. Example: an old value of 1 with 3 earned logs the
                // second and third star events.
                int oldStars = PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1];
                
                if (oldStars <= 0) {
                	com.flurry.android.FlurryAgent.logEvent("mundo " + Integer.toString(Pagamento.currentWorld) + "; level " + Integer.toString(PrimeiroMundo.currentLevel) + ". Ganhou primeira estrela");
                }
                
                if (game.starsEarned >= 2 && oldStars <= 1) {
                	com.flurry.android.FlurryAgent.logEvent("mundo " + Integer.toString(Pagamento.currentWorld) + "; level " + Integer.toString(PrimeiroMundo.currentLevel) + ". Ganhou segunda estrela");
                }
                
                if (game.starsEarned >= 3 && oldStars <= 2) {
                	com.flurry.android.FlurryAgent.logEvent("mundo " + Integer.toString(Pagamento.currentWorld) + "; level " + Integer.toString(PrimeiroMundo.currentLevel) + ". Ganhou terceira estrela");
                }

                // Only an improvement is stored. The whole starsPerLevel array is then serialized
                // to the private file, replacing its earlier contents, and a write failure is only
                // printed.
                if (PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1] < game.starsEarned) {
                	PrimeiroMundo.starsPerLevel[Pagamento.currentWorld - 1][PrimeiroMundo.currentLevel - 1] = game.starsEarned;

                	try (FileOutputStream fos = game.openFileOutput("arquivodeestrelas.txt", Context.MODE_PRIVATE))
                	{
                		ObjectOutputStream oos = new ObjectOutputStream(fos);
                		oos.writeObject(PrimeiroMundo.starsPerLevel);
                		oos.flush();
                		oos.close();
                	}
                	catch (IOException e1)
                	{
                		e1.printStackTrace();
                	}
                }


                // Each results button gets a listener that holds this object, through which it
                // reaches game.
                Button shop = (Button)game.findViewById(R.id.noAdsStub);
                shop.setOnClickListener(new ResultsShopListener(this));
                Button menu = (Button)game.findViewById(R.id.stubMenu);
                menu.setOnClickListener(new ResultsMenuListener(this));
                Button retry = (Button)game.findViewById(R.id.stubRetry);
                retry.setOnClickListener(new ResultsRetryListener(this));
                Button next = (Button)game.findViewById(R.id.stubNext);
                next.setOnClickListener(new ResultsNextListener(this));
                Jogo.started = true;
            }
        }
        // fingerDown is 1 while a finger is down and 0 after release. The first press enables the
        // renderer and resets startTime, which the timeout check uses.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            Jogo.fingerDown = 1;
            if (!RacingRenderer.enabled)
            {
                RacingRenderer.enabled = true;
                Jogo.startTime = System.currentTimeMillis();
            }
        }
        else
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            Jogo.fingerDown = 0;
        }
        
        // Boosts are allowed while fishSpent is below purchases[3] + 3. Example: with purchases[3]
        // at 0, boosts work while fishSpent is 0, 1 or 2.
        if (Jogo.purchases[3] + 3 > Jogo.fishSpent) {
	        // Only a press to the right of panelWidth and above panelHeight, the top-right area,
	        // requests a boost.
	        if (event.getX() > game.panelWidth && event.getY() < game.panelHeight && event.getAction() == MotionEvent.ACTION_DOWN)
	        {
	            RacingRenderer.boostRequested = true;
	            // Clearing fingerDown stops the boost press from also counting as the held finger
	            // set just above.
	            Jogo.fingerDown = 0;
	            Jogo.fishSpent++;
	        }
        }	
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
