/*
 * Runs the world-selection screen, where four world buttons show a lock icon until enough stars
 * are counted. onCreate reads the locale, the purchase array and the unlock flags from private
 * files written with Java serialization, then wires the buttons. getTotalStars reads the star grid
 * from file on every call, so the lock icons reflect the file, not memory. onResume rereads
 * purchases, refreshes the icons and may show a weekly prompt controlled by shared preferences.
 * The static fields unlockedWorlds, currentWorld and isUsLocale are also read and written by
 * PrimeiroMundo.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevo.penguinfree2.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.Locale;

public class Pagamento extends Activity {
	
	/**
	 * Two-element zero array used as the fallback for unlockedWorlds; after onCreate both fields
	 * point to the same array, so a write through either is seen by both.
	 */
	int[] unlockFlags = new int[2]; 
	
	/**
	 * One-based world index; PrimeiroMundo uses currentWorld - 1 as the row of its star grid.
	 */
	static int currentWorld = 1;
	/**
	 * Rows are worlds and columns are levels; getTotalStars replaces the whole array with whatever
	 * the file holds.
	 */
	static int starsPerLevel[][] = new int[4][8]; 
	static int levelScores[] = new int[8];
	

	Context context;
	
	
	/**
	 * Static so the static dialog method and PrimeiroMundo.reportAttempts can read the value set
	 * in onCreate.
	 */
	static boolean isUsLocale = false;
	
	
	/**
	 * Index 0 and index 1 are flags; PrimeiroMundo sets index 0 above 11 stars and index 1 above
	 * 27 stars and saves the array to unlock.txt.
	 */
	static int[] unlockedWorlds;
	
	/**
	 * Nine-entry default, replaced as a whole when arquivodecompras.txt is read; index 4 is added
	 * to the star total in getTotalStars.
	 */
	static int[] purchases ={0,0,0,0,0,0,1,1,1};
	
	static com.belmetix.mobile.webview.sdk.f belmetixSdk;
	
	
	ImageButton world1Button;
	ImageButton world2Button;
	ImageButton world3Button;
	ImageButton world4Button;
	
	int[][] savedStars;

	/**
	 * The sign-up text and button appear only when isUsLocale is true and starsNeeded is exactly
	 * 12. For example, 12 needed on a US device gives text, sign-up and Back; any other case gives
	 * text and Back only.
	 */
	public static void showLockedWorldDialog(Context context, int starsNeeded, int starsOwned) {

		final Dialog dialog = new Dialog(context);
		dialog.setTitle("This world is locked");
		LinearLayout linear = new LinearLayout(context);
		linear.setOrientation(LinearLayout.VERTICAL);

		TextView text = new TextView(context);
		text.setText("You need " + Integer.toString(starsNeeded) + " stars to unlock this world. "+
		"You have " + Integer.toString(starsOwned)+" stars. You can earn up to 3 stars in each level.");
		
		if(isUsLocale && starsNeeded == 12){
			
			text.setText("You need " + Integer.toString(starsNeeded)
					+ " stars to unlock this world. " + "You have "
					+ Integer.toString(starsOwned) + " stars. You can earn up to 3 star in each level. Or unlock the 2nd world by signing up to our mailing list for free");
		}
		
		
		// Fixed width in pixels, so it does not scale with screen density.
		text.setWidth(400);
		text.setPadding(4, 0, 4, 10);
		
		linear.addView(text);
		

		Button signUpButton = new Button(context);
		signUpButton.setText("Sign up free!");
		
		signUpButton.setOnClickListener(new SignUpClickListener());
		
		if(isUsLocale && starsNeeded == 12){
			linear.addView(signUpButton);
		}
		
		
		Button backButton = new Button(context);
		backButton.setText("Back");

		backButton.setOnClickListener(new DismissDialogClickListener(dialog));
		

		linear.addView(backButton);

		dialog.setContentView(linear);
		dialog.show();
	}

	 int[][] defaultStars = new int[4][8];

	/**
	 * Only hides icons and never shows them again. Each condition calls getTotalStars, which
	 * rereads the file every time. With a total of 30, the second and third icons are hidden and
	 * the fourth stays.
	 */
	private void updateLockIcons() {
		ImageView yetLocked = (ImageView) this.findViewById(R.id.locksecondw);

		ImageView third = (ImageView) findViewById(R.id.lockterceiromundo);
		ImageView fourth = (ImageView) findViewById(R.id.lockquartomundo);

		// The second world's icon is also hidden when belmetixSdk.b() returns true, whatever the
		// star count.
		if (getTotalStars() > 11 || belmetixSdk.b()) {
			yetLocked.setVisibility(View.INVISIBLE);
		}

		if (getTotalStars() > 27) {
			third.setVisibility(View.INVISIBLE);
		}

		if (getTotalStars() > 47) {
			fourth.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Loads the grid from arquivodeestrelas.txt. Only when that file is missing does it read
	 * samplefile.txt and copy rows 0 and 1 into the current grid. On any other failure, the grid
	 * from the previous call, or the static default, is used.
	 */
	final int getTotalStars() {
		int totalStars = 0, i, j;

		FileInputStream fis;

		try {
			fis = openFileInput("arquivodeestrelas.txt");

			ObjectInputStream is = new ObjectInputStream(fis);
			starsPerLevel = (int[][]) is.readObject();
			is.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();

			try {
				fis = openFileInput("samplefile.txt");

				ObjectInputStream is = new ObjectInputStream(fis);
				savedStars = (int[][]) is.readObject();
				is.close();

				// copying stops at the first entry that cannot be copied
				try {
					// Only the first two worlds are copied, so rows 2 and 3 keep their earlier
					// values.
					for (i = 0; i < 2; i++) {
						for (j = 0; j < 8; j++) {
							starsPerLevel[i][j] = savedStars[i][j];
						}
					}
				} catch (Exception e1) {

				}

			} catch (FileNotFoundException e1) {

				e1.printStackTrace();
			} catch (StreamCorruptedException e1) {

				e1.printStackTrace();
			} catch (IOException e1) {

				e1.printStackTrace();
			} catch (ClassNotFoundException e1) {

				e1.printStackTrace();
			}

		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Sums rows 0 to 2 only, so stars in the fourth row never count toward unlocking.
		for (i = 0; i < 3; i++) {
			for (j = 0; j < 8; j++) {
				totalStars += starsPerLevel[i][j];
			}
		}

		// Example: 10 counted stars plus purchases[4] = 2 returns 12, which passes the threshold
		// above 11 for the second world.
		return totalStars + purchases[4];
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		Locale systemLocale = null;
		Configuration config = null;

		if (context != null) {
			Resources res = context.getResources();
			if (res != null) {
				config = res.getConfiguration();
			}
		}

		if (config != null) {
			systemLocale = config.locale;
		}

		// getISO3Country gives a three-letter code, and a null locale or configuration leaves the
		// flag false.
		isUsLocale = systemLocale != null && systemLocale.getISO3Country().equals("USA");

		// Must be set before the b() checks below and before updateLockIcons runs.
		belmetixSdk = com.belmetix.mobile.webview.sdk.a.a(getApplication());

		FileInputStream fis;

		try {
			fis = openFileInput("arquivodecompras.txt");

			ObjectInputStream is = new ObjectInputStream(fis);
			// On any read failure, purchases keeps its earlier static value.
			purchases = (int[]) is.readObject();
			is.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		try {
			fis = openFileInput("unlock.txt");

			ObjectInputStream is = new ObjectInputStream(fis);
			unlockedWorlds = (int[]) is.readObject();
			is.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
			// Only a missing file falls back here; other failures keep the previous static value,
			// which can be null on first run, and the check below covers that case.
			unlockedWorlds = unlockFlags;
			
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		if (unlockedWorlds == null) {
			unlockedWorlds = unlockFlags;
		}

		// The flags are set in memory only and are not written to unlock.txt here.
		if (belmetixSdk.b() ){
			unlockedWorlds [1] = 1;
			unlockedWorlds [0] = 1;
		}
		
		// requestWindowFeature must come before setContentView, or the platform throws.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);

		

		// Needs the inflated layout because it looks up the lock image views.
		updateLockIcons();
		
		unlockFlags = unlockedWorlds;
		
		world2Button = (ImageButton) findViewById(R.id.buyib2);
		world2Button.setOnClickListener(new WorldTwoSelectClickListener(this));
		
		world1Button = (ImageButton) findViewById(R.id.buyib1);
		world1Button.setOnClickListener(new WorldOneSelectClickListener(this));
		
		world3Button = (ImageButton) findViewById(R.id.mundo3);
		world3Button.setOnClickListener(new WorldThreeSelectClickListener(this));
		
		world4Button = (ImageButton) findViewById(R.id.mundo4);
		world4Button.setOnClickListener(new WorldFourSelectClickListener(this));
		
        Button shop = (Button) findViewById(R.id.mundosshop);
		
        shop.setOnClickListener(new OpenShopButtonListener(this));
        
	}

	@Override
	protected void onResume() {
		super.onResume();

		// unlockedWorlds is non-null here because onCreate always assigns it before onResume runs.
		if (belmetixSdk.b() ){
			unlockedWorlds [1] = 1;
			unlockedWorlds [0] = 1;
		}
		
		FileInputStream fis;
		try {
			fis = openFileInput("arquivodecompras.txt");

			ObjectInputStream is = new ObjectInputStream(fis);
			purchases = (int[]) is.readObject();
			is.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		updateLockIcons();

		SharedPreferences sp = getSharedPreferences("flyingpenguin.extra", MODE_PRIVATE);
        
		long lastTimeShown = sp.getLong("last_time", 0L);
		
		// one week in milliseconds
		boolean showNewDialog = (System.currentTimeMillis() - lastTimeShown >  (1000 * 60 * 60 * 24 * 7));
        
		// Shows the prompt when more than a week has passed since last_time, which defaults to 0
		// so the first resume qualifies, and clicked_yes is unset; this method only reads those
		// keys.
		showNewDialog = showNewDialog && !sp.getBoolean("clicked_yes", false);
		
		if (showNewDialog) {

			try {
				// Any failure while building or showing the dialog is swallowed, so resume
				// continues.
				AlertDialog ad = new AlertDialog.Builder(this)
						.setTitle("New Racing Penguin is out!")
						.setMessage(
								"Now with multiplayer, more penguins and better graphics. Check it out!")
						.setPositiveButton("Yes", new RateDialogListener(this))
						.setNegativeButton("No", new ExitDialogListener(this))
						.setOnCancelListener(
								new ExitCancelListener(this)).create();
				ad.show();

			} catch (Exception e) {

			}

		}

	}

	
	@Override
	protected void onStart() {
		super.onStart();

		// Started in onStart and ended in onStop, so each visible period forms one analytics
		// session.
		com.flurry.android.FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		com.flurry.android.FlurryAgent.onEndSession(this);
	}
}
