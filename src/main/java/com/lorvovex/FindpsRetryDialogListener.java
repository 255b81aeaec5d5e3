/*
 * Dialog button handler that repeats a FindpsOne request, whichever button was pressed.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class FindpsRetryDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final FindpsOne activity;
    /**
     * mode is a final 1, so each click cancels any running FindpsSendCodeTask and starts a new one
     * for the phone number stored on the activity.
     */
    private final int mode = 1; // 1 send code, 2 verify code

    FindpsRetryDialogListener(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	if (mode == 1) {
    		if(activity.codeTask != null)
            {
                activity.codeTask.cancel(true);
                activity.codeTask = null;
            }
            activity.codeTask = new FindpsSendCodeTask(activity);
            activity.codeTask.execute(new String[] {
                activity.phoneNumber
            });
    	} else if (mode == 2) {
    		if(activity.registerTask != null)
            {
                activity.registerTask.cancel(true);
                activity.registerTask = null;
            }
            activity.registerTask = new FindpsVerifyTask(activity);
            activity.registerTask.execute(new String[] {
                activity.phoneNumber, activity.verifyCode
            });
    	}
    }
}
