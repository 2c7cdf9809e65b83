/*
 * Dialog button handler that passes the activity given at construction to PlayTimeStore.exitGame,
 * whichever button was pressed.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
    final private Activity activity;
    
    ExitDialogListener(Activity a)
    {
        activity = a;
    }
    
    public void onClick(DialogInterface dialogInterface, int i)
    {
        PlayTimeStore.exitGame(activity);
    }

}
