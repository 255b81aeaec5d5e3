/*
 * Sends feedback text and the user's phone number to CreateUserAdvice in the background and
 * reports the result with toasts on the FeedBack screen. onPreExecute shows a new loading dialog.
 * doInBackground takes the advice text as its first string argument. onPostExecute cancels the
 * dialog and reads the reply from the ServiceResult singleton.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.onstar.service.CreateUserAdvice;
import com.elvitor.protocol.CreateUserAdviceBean;

final class FeedBackSubmitTask extends AsyncTask
{
    final FeedBack activity;

    FeedBackSubmitTask(FeedBack feedback)
    {
        activity = feedback;
    }

    /**
     * Expects a String[] with the advice text at index 0. It returns null, so the reply reaches
     * onPostExecute only through ServiceResult.
     */
    protected final Object doInBackground(Object aobj[])
    {
        CreateUserAdvice.createUserAdvice(((String[])aobj)[0], ContactUtils.getPhoneNumber(activity));
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        CreateUserAdviceBean createuseradvicebean;
        super.onPostExecute((String)obj);
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.cancel();
        if(ServiceResult.getInstance().getStatus() == 0)
        {
            createuseradvicebean = (CreateUserAdviceBean)ServiceResult.getInstance().getData();
            // A null bean, a missing return code or any code other than "200" gets the generic
            // failure toast. On "200" the server's own message is shown and the input field is
            // cleared for the next entry.
            if(createuseradvicebean == null || createuseradvicebean.getReturnCode() == null || !createuseradvicebean.getReturnCode().equals("200"))
            {
                Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u63D0\u4EA4\u4FE1\u606F\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01", Toast.LENGTH_LONG).show();
                return;
            } else
            {
                Toast.makeText(activity, createuseradvicebean.getReturnMessage(), Toast.LENGTH_LONG).show();
                activity.feedbackEdit.setText("");
                return;
            }
        } else
        {
            // A nonzero status skips reading the data and shows only the network toast.
            Toast.makeText(activity, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01", Toast.LENGTH_LONG).show();
            return;
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        activity.loadingDialog = null;
        activity.loadingDialog = new DownloadDialog(activity);
        activity.loadingDialog.setProgressText("\u6B63\u5728\u63D0\u4EA4...");
        activity.loadingDialog.show();
    }
}
