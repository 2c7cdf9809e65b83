/*
 * Dialog button handler that opens the store page with an ACTION_VIEW intent and shows a short
 * error dialog if no activity can start it. Afterwards it records clicked_yes as true in the
 * flyingpenguin.extra preferences.
 */
package com.dorrevo.racingpenguin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateDialogListener implements DialogInterface.OnClickListener
{
    final private Activity activity;
    
    RateDialogListener(Activity a)
    {
        activity = a;
    }
    
    public void onClick(DialogInterface dialog, int which)
    {
        Uri uri = Uri.parse("market://details?id=com.example.racingpenguin.free");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            activity.startActivity(goToMarket);
        }
        catch (Exception e)
        {
            new AlertDialog.Builder(activity).setMessage("Could not open Play Store.").create().show();
        }
        // This runs after the try/catch, so the flag is set even when opening the store failed;
        // commit writes it synchronously.
        activity.getSharedPreferences("flyingpenguin.extra", Activity.MODE_PRIVATE).edit().putBoolean("clicked_yes", true).commit();
    }

}
