/*
 * Dismisses the dialog given at construction each time the view this listener is set on is
 * clicked.
 */
package com.dorrevo.racingpenguin;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    DialogDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
