/*
 * Runnable that closes owner.alertDialog when it exists and is showing. The checks make a late or
 * repeated run do nothing.
 */
package com.lorvovex;

final class DismissAlertDialogRunnable
    implements Runnable
{
    final LocalUploadFriend owner;

    DismissAlertDialogRunnable(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void run()
    {
        if (owner.alertDialog != null && owner.alertDialog.isShowing())
        {
            owner.alertDialog.dismiss();
        }
    }
}
