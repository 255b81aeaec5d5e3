/*
 * Dialog button handler for FindpsOne that only dismisses the dialog it belongs to, whichever
 * button was pressed.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class FindpsDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final FindpsOne activity;

    FindpsDialogDismissListener(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
