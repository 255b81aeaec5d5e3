/*
 * Dialog button handler that dismisses the dialog it is attached to; the WhiteStar it keeps is
 * never read when clicked.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(WhiteStar whitestar1) {
        super();
        whiteStar = whitestar1;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    final WhiteStar whiteStar;
}
