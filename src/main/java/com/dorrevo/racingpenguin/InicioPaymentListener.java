/*
 * Click handler that starts the Pagamento activity from Inicio, which is not finished and so stays
 * behind it.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class InicioPaymentListener implements View.OnClickListener
{
    final Inicio inicio;

    InicioPaymentListener (Inicio inicio)
    {
        this.inicio = inicio;
    }

    public final void onClick(View v)
    {
		Intent tela2 = new Intent(inicio, Pagamento.class);
		inicio.startActivity(tela2);
    }

}
