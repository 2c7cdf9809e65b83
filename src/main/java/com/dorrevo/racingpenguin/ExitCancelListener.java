/*
 * Dialog cancel handler that passes the activity given at construction to PlayTimeStore.exitGame
 * when the dialog is cancelled.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener
{
    final private Activity activity;
    
    ExitCancelListener(Activity a)
    {
        activity = a;
    }

    public void onCancel(DialogInterface dialogInterface)
    {
        PlayTimeStore.exitGame(activity);
    }

}
