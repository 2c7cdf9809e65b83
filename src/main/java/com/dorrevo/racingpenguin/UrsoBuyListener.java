/*
 * Dialog button handler that opens Shop with an extra carrying the product id that
 * Urso.productIdForIndex maps from Jogo.offerIndex.
 */
package com.dorrevo.racingpenguin;

import android.content.DialogInterface;
import android.content.Intent;

final class UrsoBuyListener implements DialogInterface.OnClickListener
{
    final Urso urso;

    UrsoBuyListener (Urso urso)
    {
        this.urso = urso;
    }

    public final void onClick(DialogInterface dialog, int id)
    {
        Intent intent = new Intent(urso, Shop.class);
        intent.putExtra("com.dorrevo.shop.ProductIdToBePurchased", Urso.productIdForIndex(Jogo.offerIndex));
        urso.startActivity(intent);
    }

}
