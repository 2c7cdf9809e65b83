package com.dorrevo.racingpenguin;

import android.app.Dialog;
import android.view.View;

/**
 * 
 * Listener to a close button of a dialog.
 * 
 */
final class DismissDialogClickListener implements View.OnClickListener {
	
	/** The dialog to dismiss */
	private final Dialog dialog;
	
	/**
	 * Instantiates a new DismissDialogClickListener
	 * @param theDialog The dialog to dismiss
	 */
	DismissDialogClickListener(Dialog theDialog) {
		dialog = theDialog;
	}

	/**
	 * This method is called when the button is clicked 
	 */
	@Override
	public final void onClick(View v) {
        // This closes the dialog captured at construction, whichever view was clicked; dismiss()
        // does not trigger cancel listeners.
        dialog.dismiss();

	}
}
