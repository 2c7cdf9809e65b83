/*
 * Dialog button handler whose click cancels the dialog it belongs to.
 */
package com.dorrevo.racingpenguin;

import android.content.DialogInterface;

final class ShopDialogCancelListener implements DialogInterface.OnClickListener
{
    final Shop shop;

    ShopDialogCancelListener (Shop shop)
    {
        this.shop = shop;
    }

    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }

}
