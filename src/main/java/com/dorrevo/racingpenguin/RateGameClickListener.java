package com.dorrevo.racingpenguin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 
 * Listener to the rate the game button.
 * 
 */
final class RateGameClickListener implements View.OnClickListener {
	
	/** The level where the rating was given */
	private final int level;
	
	/** The context used to open the market */
	private final Context context;
	
	/** The dialog to dismiss */
	private final Dialog dialog;
	
	/**
	 * Instantiates a new RateGameClickListener
	 * @param theLevel The level where the rating was given
	 * @param theContext The context used to open the market
	 * @param theDialog The dialog to dismiss
	 */
	RateGameClickListener(int theLevel, Context theContext, Dialog theDialog) {
		this.level = theLevel;
		this.context = theContext;
		this.dialog= theDialog;
	}

	/**
	 * This method is called when the button is clicked 
	 */
	@Override
	public final void onClick(View v) {
		// The event name has the level number appended with no separator; for example, level 5
		// gives "deu rating na fase5".
		com.flurry.android.FlurryAgent.logEvent("deu rating na fase" + Integer.toString(level));
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorrevo.penguinfree2")));
		} catch (ActivityNotFoundException e) {
			new AlertDialog.Builder(context).setMessage("Could not open Play Store.").create().show();
		}
        dialog.dismiss();

	}
}
