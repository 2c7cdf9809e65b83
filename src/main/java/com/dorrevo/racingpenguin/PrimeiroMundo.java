/*
 * Runs the level-select screen for the current world. onCreate loads the purchase array, the star
 * grid and the attempt counts from serialized private files, then adds ad banners unless
 * purchases[5] is 1. It starts the menu music, looks up the star and lock views, and wires the
 * eight level buttons. updateStars shows each level's stars for Pagamento.currentWorld and locks
 * levels whose previous level has no stars. It also sets and saves Pagamento.unlockedWorlds when
 * the stars in the first two worlds pass 11 or 27. onPause releases the music and saves the
 * attempt counts, and onResume redraws the stars and restarts the music.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrevo.penguinfree2.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PrimeiroMundo extends Activity {

	MediaPlayer music;

	/**
	 * Static and starts at 1; nothing in this class changes it.
	 */
	static int currentLevel = 1;

	/**
	 * Separate from Pagamento.starsPerLevel; assigned from arquivodeestrelas.txt in onCreate.
	 */
	static int starsPerLevel[][] = new int[4][8];

	/**
	 * Per-level counts summed by reportAttempts and written back in onPause.
	 */
	static int[] attemptCounts;

	ImageView starImages[][] = new ImageView[8][3];

	ImageView lockImages[] = new ImageView[8];
	/**
	 * Four worlds of eight zeros, used when the star file is missing.
	 */
	int[][] defaultStars = {{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0} };
	int[] defaultAttempts = {0,0,0,0,0,0,0,0};
	
	
	static int[] purchases = new int[9];
	
	static com.belmetix.mobile.webview.sdk.f belmetixSdk;

	
	/**
	 * Acts only on US locales. It fires when the summed attempts modulo 20 equal 19, for example
	 * at 19, 39 or 59. Then it calls d() or c() depending on b() and logs a different analytics
	 * event. A null attemptCounts sums to 0, which never fires. It relies on belmetixSdk having
	 * been set in onCreate.
	 */
	static void reportAttempts() {
		int totalAttempts = 0;
		if (Pagamento.isUsLocale) {
			if (attemptCounts != null) {
				for (int i = 0; i < 8; i++) {
					totalAttempts += attemptCounts[i];
				}
			}
			if (totalAttempts % 20 == 19) {
				if (belmetixSdk.b()) {
					belmetixSdk.d();
					com.flurry.android.FlurryAgent.logEvent(
							"ponti t. propagandas");
				} else {
					belmetixSdk.c();
					com.flurry.android.FlurryAgent.logEvent(
							"ponti t. registro");

				}

			} 
		}
	}



	private void updateStars() {

		for (int i = 0; i < 8; i++) {
			for (int star = 0; star < 3; star++) {
				// A currentWorld outside 1 to 4 is reset to 1 before the grid is indexed, and the
				// level index moves to 1.
				if(Pagamento.currentWorld > 4 || Pagamento.currentWorld <= 0 || i > 7 || i < 0){
					Pagamento.currentWorld = 1;
					i = 1;
				}
				
				// A level with 2 stars keeps star images 0 and 1 visible and hides image 2.
				if (starsPerLevel[Pagamento.currentWorld - 1][i] < star + 1) {
					starImages[i][star].setVisibility(View.INVISIBLE);
				} else {
					starImages[i][star].setVisibility(View.VISIBLE);
				}
				}
			
			// Level 0 is skipped, so lockImages[0] is never changed here.
			if(i > 0){
				if (starsPerLevel[Pagamento.currentWorld - 1][i - 1] == 0) {
					lockImages[i].setVisibility(View.VISIBLE);
				} else {
					lockImages[i].setVisibility(View.INVISIBLE);
				}
			}
		}

		
		int totalStars = 0;
		
		// Only worlds 1 and 2 count. For example, 12 stars sets index 0, and 28 stars sets both
		// indexes.
		for(int i = 0; i < 2;i++){
			for(int j = 0; j < 8;j++){
				totalStars += starsPerLevel[i][j];
			}
		}
		
		if (totalStars > 11) {
			
			// Creates the array when Pagamento has not yet filled it.
			if (Pagamento.unlockedWorlds == null) {
				Pagamento.unlockedWorlds = new int[2];
			}

			Pagamento.unlockedWorlds[0] = 1;

			try {
				// Overwrites the whole file. When both thresholds pass, it is written twice, and
				// the second write holds both flags.
				FileOutputStream os = openFileOutput("unlock.txt",
						Context.MODE_PRIVATE);

				ObjectOutputStream oos = new ObjectOutputStream(os);

				oos.writeObject(Pagamento.unlockedWorlds);

				oos.flush();
				oos.close();
			} catch (IOException e1) {

				e1.printStackTrace();
			}
		}
		
		if (totalStars > 27) {
			
			if (Pagamento.unlockedWorlds == null) {
				Pagamento.unlockedWorlds = new int[2];
			}

			Pagamento.unlockedWorlds[1] = 1;

			try {
				FileOutputStream os = openFileOutput("unlock.txt",
						Context.MODE_PRIVATE);

				ObjectOutputStream oos = new ObjectOutputStream(os);

				oos.writeObject(Pagamento.unlockedWorlds);

				oos.flush();
				oos.close();
			} catch (IOException e1) {

				e1.printStackTrace();
			}
		}

	}

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		// Set here so reportAttempts can use it even if Pagamento never ran.
		belmetixSdk = com.belmetix.mobile.webview.sdk.a.a(getApplication());
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		FileInputStream fis;
		try {
			fis = openFileInput("arquivodecompras.txt");

			ObjectInputStream is = new ObjectInputStream(fis);
			purchases = (int[]) is.readObject();
			is.close();

			// Logs index 5 only after a successful read.
			Log.w("ta lendo o arquivo de compra",
					"," + purchases[5]);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		setContentView(R.layout.primeiromundo);

		// Only world 2 gets another background; the others keep the layout's own.
		if (Pagamento.currentWorld == 2) {
			LinearLayout lin = (LinearLayout) findViewById(R.id.mainlaymundo);

			lin.setBackgroundResource(R.drawable.montanhasfundo);

		}

		// Two banners are added in an order chosen at random; a value above 0.58, about 42% of the
		// time, puts adback first.
		if (purchases[5] != 1) {

			com.google.ads.AdView adback = new com.google.ads.AdView(
					this,
					com.google.ads.AdSize.BANNER,
					"YOUR_AD_UNIT_ID");

			

			RelativeLayout lay = (RelativeLayout) findViewById(R.id.adlay);

			com.google.ads.AdView adcd2 = new com.google.ads.AdView(
					this,
					com.google.ads.AdSize.BANNER,
					"YOUR_AD_UNIT_ID");
			/* Start loading the ad in the background. */

			double randRatio = Math.random();
			
			if (randRatio > 0.58f) {

				
				lay.addView(adback);
				adback.loadAd(new com.google.ads.AdRequest());
				
				
				lay.addView(adcd2);
				adcd2.loadAd(new com.google.ads.AdRequest());
			} else {
				
				
				lay.addView(adcd2);
				
				adcd2.loadAd(new com.google.ads.AdRequest());
				lay.addView(adback);
				adback.loadAd(new com.google.ads.AdRequest());
			}
		}

		// Created only when none exists; onPause releases and clears it, and onResume creates it
		// again. create can return null, hence the check.
		if (music == null) {
			music = MediaPlayer.create(PrimeiroMundo.this, R.raw.musicamenu);

			if (music != null) {
				if (!music.isPlaying())
					music.start();
			}
		}

			try {
				fis = openFileInput("arquivodeestrelas.txt");

				ObjectInputStream is = new ObjectInputStream(fis);
				starsPerLevel = (int[][]) is.readObject();
				is.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Only a missing file resets the grid to zeros; other failures keep the previous
				// static grid.
				starsPerLevel = defaultStars;
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
		
		
		try {
			fis = openFileInput("contatentativa.txt");

			ObjectInputStream is = new ObjectInputStream(fis);
			
			attemptCounts = (int[]) is.readObject();
			is.close();
	

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			attemptCounts = defaultAttempts;
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// Covers read failures other than a missing file, which leave attemptCounts null on first
		// run.
		if (attemptCounts == null) {
			attemptCounts = defaultAttempts;
		}

		starImages[0][0] = (ImageView) findViewById(R.id.ImageView1Estrela11);
		starImages[0][1] = (ImageView) findViewById(R.id.ImageView1Estrela12);
		starImages[0][2] = (ImageView) findViewById(R.id.ImageView1Estrela13);

		starImages[1][0] = (ImageView) findViewById(R.id.ImageView1Estrela21);
		starImages[1][1] = (ImageView) findViewById(R.id.ImageView1Estrela22);
		starImages[1][2] = (ImageView) findViewById(R.id.ImageView1Estrela23);

		starImages[2][0] = (ImageView) findViewById(R.id.ImageView1Estrela31);
		starImages[2][1] = (ImageView) findViewById(R.id.ImageView1Estrela32);
		starImages[2][2] = (ImageView) findViewById(R.id.ImageView1Estrela33);

		starImages[3][0] = (ImageView) findViewById(R.id.ImageView1Estrela41);
		starImages[3][1] = (ImageView) findViewById(R.id.ImageView1Estrela42);
		starImages[3][2] = (ImageView) findViewById(R.id.ImageView1Estrela43);

		starImages[4][0] = (ImageView) findViewById(R.id.ImageView1Estrela51);
		starImages[4][1] = (ImageView) findViewById(R.id.ImageView1Estrela52);
		starImages[4][2] = (ImageView) findViewById(R.id.ImageView1Estrela53);

		starImages[5][0] = (ImageView) findViewById(R.id.ImageView1Estrela61);
		starImages[5][1] = (ImageView) findViewById(R.id.ImageView1Estrela62);
		starImages[5][2] = (ImageView) findViewById(R.id.ImageView1Estrela63);

		starImages[6][0] = (ImageView) findViewById(R.id.ImageView1Estrela71);
		starImages[6][1] = (ImageView) findViewById(R.id.ImageView1Estrela72);
		starImages[6][2] = (ImageView) findViewById(R.id.ImageView1Estrela73);

		starImages[7][0] = (ImageView) findViewById(R.id.imageView1Estrela81);
		starImages[7][1] = (ImageView) findViewById(R.id.imageView1Estrela82);
		starImages[7][2] = (ImageView) findViewById(R.id.imageView1Estrela83);

		// Indexes 0 and 1 both point to the lock2 view; updateStars reads only indexes 1 to 7.
		lockImages[0] = (ImageView) findViewById(R.id.lock2);
		lockImages[1] = (ImageView) findViewById(R.id.lock2);
		lockImages[2] = (ImageView) findViewById(R.id.lock3);
		lockImages[3] = (ImageView) findViewById(R.id.lock4);
		lockImages[4] = (ImageView) findViewById(R.id.lock5);
		lockImages[5] = (ImageView) findViewById(R.id.lock6);
		lockImages[6] = (ImageView) findViewById(R.id.lock7);
		lockImages[7] = (ImageView) findViewById(R.id.lock8);

		Button noadsp = (Button) findViewById(R.id.noAdsPM);
		noadsp.setOnClickListener(new WorldShopListener(this));

		Button moreOnPremium = (Button) findViewById(R.id.primeiromundomore);
		moreOnPremium.setOnClickListener(new WorldFinishListener(this));

		// Runs after the lookups because it dereferences starImages and lockImages.
		updateStars();

		Button fase1 = (Button) findViewById(R.id.fase1);
		Button fase2 = (Button) findViewById(R.id.fase2);
		Button fase3 = (Button) findViewById(R.id.fase3);
		Button fase4 = (Button) findViewById(R.id.fase4);
		Button fase5 = (Button) findViewById(R.id.fase5);
		Button fase6 = (Button) findViewById(R.id.fase6);
		Button fase7 = (Button) findViewById(R.id.fase7);
		Button fase8 = (Button) findViewById(R.id.fase8);

		// One Intent with the clear-top flag is shared by the listeners for levels 3 to 8; levels
		// 1 and 2 receive only the activity.
		Intent in = new Intent(PrimeiroMundo.this, Jogo.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		fase1.setOnClickListener(new Level1StartListener(this));
	
		fase2.setOnClickListener(new LevelTwoClickListener(this));
		
		fase3.setOnClickListener(new LevelThreeClickListener(this, in));

		fase4.setOnClickListener(new LevelFourClickListener(this, in));

		fase5.setOnClickListener(new LevelFiveClickListener(this, in));

		fase6.setOnClickListener(new LevelSixClickListener(this, in));

		fase7.setOnClickListener(new LevelSevenClickListener(this, in));

		fase8.setOnClickListener(new Level8StartListener(this, in));
	}

	
	@Override
	protected void onPause() {
		// Saves whatever attemptCounts holds each time the screen leaves the foreground, so counts
		// survive the process being killed.
		super.onPause();
		if (music != null)
			music.release();
		music = null;

		
		FileOutputStream os;
		try {
			os = openFileOutput("contatentativa.txt",
					Context.MODE_PRIVATE);

			ObjectOutputStream oos = new ObjectOutputStream(os);

			oos.writeObject(attemptCounts);
			oos.flush();
			oos.close();
		} catch (IOException e1) {

			e1.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Redraws from the in-memory grid; the star file is not reread here.
		updateStars();
		
		if (music == null) {
			music = MediaPlayer.create(PrimeiroMundo.this, R.raw.musicamenu);

			if (music != null) {
				if (!music.isPlaying())
					music.start();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Paired with onEndSession in onStop.
		com.flurry.android.FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		com.flurry.android.FlurryAgent.onEndSession(this);
	}

}
