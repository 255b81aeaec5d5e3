/*
 * Asks the server to send a verification code to a phone number and reports the outcome on
 * FindpsOne. onPreExecute replaces any loading dialog that is showing. doInBackground passes the
 * number to SendCode. onPostExecute reads the reply from the ServiceResult singleton, since the
 * task's own result is always null.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvilor.DownloadDialog;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.onstar.service.SendCode;
import com.elvitor.protocol.SendCodeResult;
import com.widget.ToastCompat;

final class FindpsSendCodeTask extends AsyncTask
{
    final FindpsOne activity;

    FindpsSendCodeTask(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    /**
     * Expects a String[] holding the phone number at index 0.
     */
    protected final Object doInBackground(Object aobj[])
    {
        SendCode.sendCode(((String[])aobj)[0]);
        return null;
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj)
    {
        SendCodeResult sendcoderesult;
        super.onPostExecute((Integer)obj);
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        // A nonzero status shows a question through showErrorDialog and skips reading the data.
        if(ServiceResult.getInstance().getStatus() != 0)
        {
            activity.showErrorDialog("\u63D0\u793A", "\u62B1\u6B49\uFF0C\u7531\u4E8E\u7F51\u7EDC\u539F\u56E0\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u662F\u5426\u91CD\u8BD5?");
            Log.i("YujiaAssistant", "\u81EA\u52A8\u767B\u9646\u5931\u8D25\uFF01");
            return;
        }
        sendcoderesult = (SendCodeResult)ServiceResult.getInstance().getData();
        // Property 0 is the reply code; null data or a missing code gets the generic failure
        // toast.
        if(sendcoderesult == null || sendcoderesult.getProperty(0) == null)
        {
        	ToastCompat.makeText(activity, "\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5!", ToastCompat.shortDuration);
        	ToastCompat.show();
            return;
        }
        // On "200" a confirmation toast is shown and nothing else happens.
        if(sendcoderesult.getProperty(0).equals("200"))
        {
            ToastCompat.makeText(activity, "\u9A8C\u8BC1\u7801\u5DF2\u4E0B\u53D1\uFF0C\u8BF7\u6CE8\u610F\u67E5\u6536!", ToastCompat.shortDuration);
            ToastCompat.show();
            return;
        }
        // For any other code, property 2 is used as the message first and property 1 second; with
        // neither, no toast is shown.
        if(sendcoderesult.getProperty(2) != null)
        {
        	ToastCompat.makeText(activity, sendcoderesult.getProperty(2).toString(), ToastCompat.shortDuration);
        	ToastCompat.show();
            return;
        }
        if(sendcoderesult.getProperty(1) != null)
        {
        	ToastCompat.makeText(activity, sendcoderesult.getProperty(1).toString(), ToastCompat.shortDuration);
        	ToastCompat.show();
        }
    }

    /**
     * Only one loading dialog is kept: any dialog that is showing is dismissed before a new one is
     * made, with FindpsOne as its cancel and dismiss listener.
     */
    protected final void onPreExecute()
    {
        super.onPreExecute();
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        activity.loadingDialog = null;
        activity.loadingDialog = new DownloadDialog(activity);
        activity.loadingDialog.setOnCancelListener(activity);
        activity.loadingDialog.setOnDismissListener(activity);
        activity.loadingDialog.setProgressText("\u6B63\u5728\u63D0\u4EA4\u8BF7\u6C42\u2026 ");
        activity.loadingDialog.show();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        super.onProgressUpdate((Integer[])aobj);
    }
}
