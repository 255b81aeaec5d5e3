/*
 * Queued by AddContactClickListener two seconds after the empty-name toast. It closes the owner's
 * alertDialog, reached through the listener, if that dialog is showing.
 */
package com.lorvovex;

final class DismissNameToastRunnable
    implements Runnable
{
    final AddContactClickListener task;

    DismissNameToastRunnable(AddContactClickListener addcontactclicklistener)
    {
        task = addcontactclicklistener;
    }

    public final void run()
    {
        if (task.owner.alertDialog != null && task.owner.alertDialog.isShowing())
        {
            task.owner.alertDialog.dismiss();
        }
    }
}
