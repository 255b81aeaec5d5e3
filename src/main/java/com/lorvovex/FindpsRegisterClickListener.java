/*
 * Handles the next-step click on the FindpsOne screen. With a network present, it checks the typed
 * phone number and verification code and starts a FindpsVerifyTask with both. The next button is
 * made unclickable, and RegisterButtonEnableRunnable re-enables it 3000 ms later whatever the
 * checks decide. Each failed check shows a long toast, and a missing network shows a toast of
 * duration 1000.
 */
package com.lorvovex;

import android.view.View;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.widget.ToastCompat;

final class FindpsRegisterClickListener implements android.view.View.OnClickListener
{
    final FindpsOne activity;

    FindpsRegisterClickListener(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    public final void onClick(View view)
    {
        if(ApplicationEx.isNetworkAvailable())
        {
            // The button is disabled before validation, so even a rejected click locks it for the
            // 3 seconds.
            activity.nextButton.setClickable(false);
            activity.delayHandler.postDelayed(new RegisterButtonEnableRunnable(this), 3000L);
            // The input is copied into activity fields so that FindpsRetryDialogListener can read
            // the same values later.
            activity.phoneNumber = activity.phoneEdit.getText().toString();
            activity.verifyCode = activity.codeEdit.getText().toString();
            if(activity.phoneNumber != null && !activity.phoneNumber.equals(""))
            {
                if(FindpsOne.isValidPhone(activity.phoneNumber))
                {
                    // The code must be exactly 6 characters; e.g. "12345" or an empty field is
                    // rejected with a toast.
                    if(activity.verifyCode != null && !activity.verifyCode.equals("") && activity.verifyCode.length() == 6)
                    {
                        // Any running verify task is cancelled and replaced, so only the latest
                        // request's result reaches the screen.
                        if(activity.registerTask != null)
                        {
                            activity.registerTask.cancel(true);
                            activity.registerTask = null;
                        }
                        activity.registerTask = new FindpsVerifyTask(activity);
                        activity.registerTask.execute(new String[] {
                            activity.phoneNumber, activity.verifyCode
                        });
                        return;
                    } else
                    {
                        ToastCompat.makeText(activity, "\u60A8\u672A\u8F93\u5165\u9A8C\u8BC1\u7801\u6216\u9A8C\u8BC1\u7801\u6709\u8BEF\uFF0C\u8BF7\u91CD\u65B0\u8F93\u5165", ToastCompat.longDuration);
                        ToastCompat.show();
                        return;
                    }
                } else
                {
                    ToastCompat.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u5F00\u6237\u624B\u673A\u53F7", ToastCompat.longDuration);
                    ToastCompat.show();
                    return;
                }
            } else
            {
                ToastCompat.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u5F00\u6237\u624B\u673A\u53F7", ToastCompat.longDuration);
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
