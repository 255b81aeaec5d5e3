/*
 * Runnable that closes owner.alertDialog only when the dialog exists and is showing, so it is a
 * no-op otherwise.
 */
package com.lorvovex;

final class DismissWaitDialogRunnable
    implements Runnable
{
    final LocalUploadFriend owner;

    DismissWaitDialogRunnable(LocalUploadFriend localuploadfriend)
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
