/*
 * Runnable that closes owner.alertDialog if it is set and still showing. Otherwise it does
 * nothing, so it can run late.
 */
package com.lorvovex;

final class DismissLoadingDialogRunnable
    implements Runnable
{
    final LocalUploadFriend owner;

    DismissLoadingDialogRunnable(LocalUploadFriend localuploadfriend)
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
