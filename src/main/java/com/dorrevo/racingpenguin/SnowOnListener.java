/*
 * Click handler that Tela2 attaches to its snow-on button; it keeps the activity so it can reach
 * that activity's private files and close it after saving the value 1.
 */
package com.dorrevo.racingpenguin;

import android.content.Context;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

final class SnowOnListener implements View.OnClickListener
{
    final Tela2 activity;

    SnowOnListener (Tela2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        try
        {
            // Replaces neve.txt with one serialized Integer, 1. The activity closes even when
            // writing throws.
            FileOutputStream fos = activity.openFileOutput("neve.txt", Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The int is autoboxed, so readObject on this file gives back an Integer.
            oos.writeObject(1);
            oos.flush();
            oos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        activity.finish();
    }

}
