/*
 * Runnable that closes owner.alertDialog if it is non-null and showing. A repeated or late run has
 * no effect.
 */
package com.lorvovex;

final class DismissProgressDialogRunnable
    implements Runnable
{
    final LocalUploadFriend owner;

    DismissProgressDialogRunnable(LocalUploadFriend localuploadfriend)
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
