/*
 * Click handler that starts the PrimeiroMundo activity from Urso, which stays behind it because it
 * is not finished.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class UrsoWorldListener implements View.OnClickListener
{
    final Urso urso;

    UrsoWorldListener (Urso urso)
    {
        this.urso = urso;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(urso, PrimeiroMundo.class);
        urso.startActivity(intent);
    }

}
