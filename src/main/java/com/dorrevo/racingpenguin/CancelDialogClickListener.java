package com.dorrevo.racingpenguin;

import android.content.DialogInterface;

/**
 * 
 * Listener that cancels the dialog it belongs to.
 * 
 */
final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	
	/** The game instance */
	final Jogo game;
	
	/**
	 * Instantiates a new CancelDialogClickListener
	 * @param theGame The game instance
	 */
	CancelDialogClickListener(Jogo theGame) {
		// onClick acts on whichever dialog invokes it, so one instance can serve as the button
		// listener for several dialogs.
		this.game = theGame;
	}

	/**
	 * This method is called when the button is clicked 
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancel the dialog
		dialog.cancel();
	}
}
