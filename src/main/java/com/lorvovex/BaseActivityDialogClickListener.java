/*
 * Dialog button handler for BaseActivity. Any button press, whatever its index, calls the static
 * BaseActivity.exitProcess.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class BaseActivityDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final BaseActivity owner;

    BaseActivityDialogClickListener(BaseActivity baseactivity)
    {
        owner = baseactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        BaseActivity.exitProcess();
    }
}
