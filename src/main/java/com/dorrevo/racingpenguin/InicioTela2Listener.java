/*
 * Click handler that starts the Tela2 activity from Inicio, which is not finished and so stays
 * behind it.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class InicioTela2Listener implements View.OnClickListener
{
    final Inicio inicio;

    InicioTela2Listener (Inicio inicio)
    {
        this.inicio = inicio;
    }

    public final void onClick(View v)
    {
		Intent tela2 = new Intent(inicio, Tela2.class);
		inicio.startActivity(tela2);
    }

}
