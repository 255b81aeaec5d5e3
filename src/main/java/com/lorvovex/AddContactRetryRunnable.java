/*
 * Queued by AddContactTask after a rejected login. It closes any alert dialog showing on the
 * owner, then calls gotoLogin.
 */
package com.lorvovex;

final class AddContactRetryRunnable
    implements Runnable
{
    final AddContactTask task;

    AddContactRetryRunnable(AddContactTask addcontacttask)
    {
        task = addcontacttask;
    }

    public final void run()
    {
        if (task.owner.alertDialog != null && task.owner.alertDialog.isShowing())
        {
            task.owner.alertDialog.dismiss();
        }
        task.owner.gotoLogin();
    }
}
