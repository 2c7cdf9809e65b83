/*
 * Click handler that starts the Shop activity from Inicio, which is not finished and so stays
 * behind it.
 */
package com.dorrevo.racingpenguin;

import android.content.Intent;
import android.view.View;

final class InicioShopListener implements View.OnClickListener
{
    final Inicio inicio;

    InicioShopListener (Inicio inicio)
    {
        this.inicio = inicio;
    }

    public final void onClick(View v)
    {
		Intent shop = new Intent(inicio, Shop.class);
		inicio.startActivity(shop);
    }

}
