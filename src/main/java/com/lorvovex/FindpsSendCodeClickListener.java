/*
 * Handles the send-code click on FindpsOne. With a network present, it reads the phone number,
 * checks it with FindpsOne.isValidPhone and starts a FindpsSendCodeTask for it, cancelling any
 * task already running. Whatever the checks decide, the code button is made unclickable and two
 * runnables make it clickable again after 3000 ms.
 */
package com.lorvovex;

import android.view.View;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.widget.ToastCompat;

final class FindpsSendCodeClickListener implements android.view.View.OnClickListener
{
    final FindpsOne activity;

    FindpsSendCodeClickListener(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    public final void onClick(View view)
    {
        if(ApplicationEx.isNetworkAvailable())
        {
            activity.codeButton.setClickable(false);
            activity.delayHandler.postDelayed(new SendCodeEnableRunnable(this), 3000L);
            activity.codeButton.setClickable(false);
            activity.delayHandler.postDelayed(new SendCodeRestoreRunnable(this), 3000L);
            // The number is stored on the activity so FindpsRetryDialogListener can resend to it.
            activity.phoneNumber = activity.phoneEdit.getText().toString();
            // An empty number and an invalid number get the same short toast, and no task is
            // started for either.
            if(activity.phoneNumber != null && !activity.phoneNumber.equals(""))
            {
                if(FindpsOne.isValidPhone(activity.phoneNumber))
                {
                    if(activity.codeTask != null)
                    {
                        activity.codeTask.cancel(true);
                        activity.codeTask = null;
                    }
                    activity.codeTask = new FindpsSendCodeTask(activity);
                    activity.codeTask.execute(new String[] {
                        activity.phoneNumber
                    });
                    return;
                } else
                {
                    ToastCompat.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u5F00\u6237\u624B\u673A\u53F7", ToastCompat.shortDuration);
                    ToastCompat.show();
                    return;
                }
            } else
            {
                ToastCompat.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u5F00\u6237\u624B\u673A\u53F7", ToastCompat.shortDuration);
                ToastCompat.show();
                return;
            }
        } else
        {
            ToastCompat.makeText(activity, "\u7F51\u7EDC\u73AF\u5883\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01", 1000);
            ToastCompat.show();
            return;
        }
    }
}
