/*
 * Click handler that starts the Jogo activity from Urso, which stays behind it because it is not
 * finished.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class UrsoPlayListener implements View.OnClickListener
{
    final Urso urso;

    UrsoPlayListener (Urso urso)
    {
        this.urso = urso;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(urso, Jogo.class);
        urso.startActivity(intent);
    }

}
