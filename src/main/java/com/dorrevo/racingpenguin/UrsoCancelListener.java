/*
 * Dialog button handler whose click cancels the dialog it belongs to.
 */
package com.dorrevo.racingpenguin;

import android.content.DialogInterface;

final class UrsoCancelListener implements DialogInterface.OnClickListener
{
    final Urso urso;

    UrsoCancelListener (Urso urso)
    {
        this.urso = urso;
    }

    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }

}
