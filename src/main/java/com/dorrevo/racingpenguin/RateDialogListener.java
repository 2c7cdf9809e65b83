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
        Activity a = activity;
        Uri uri = Uri.parse("market://details?id=com.example.racingpenguin.free");
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        // If no app handles the market link, startActivity throws and a message is shown instead.
        try
        {
            a.startActivity(goToMarket);
        }
        catch (Exception e)
        {
            new AlertDialog.Builder(a).setMessage("Could not open Play Store.").create().show();
        }
        // The flag is saved even when the store could not be opened.
        a.getSharedPreferences("flyingpenguin.extra", 0).edit().putBoolean("clicked_yes", true).commit();
    }

}
