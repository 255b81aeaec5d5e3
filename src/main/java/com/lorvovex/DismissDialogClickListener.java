/*
 * Dialog button handler that closes owner.alertDialog for any button. It has no null check, so
 * alertDialog must already be set.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class DismissDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final LocalUploadFriend owner;

    DismissDialogClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        owner.alertDialog.dismiss();
    }
}
