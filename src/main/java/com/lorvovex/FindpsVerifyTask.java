/*
 * Checks a phone number and verification code with CheckTelAndCodeService and moves FindpsOne to
 * its next step when the server accepts them. doInBackground takes the number and the code as its
 * first two strings. onPostExecute reads the reply from the ServiceResult singleton, because the
 * task returns null.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvilor.DownloadDialog;
import com.elvitor.contactsync.CheckTelAndCodeService;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.CheckTelAndCodeBean;
import com.widget.ToastCompat;

final class FindpsVerifyTask extends AsyncTask
{
    final FindpsOne activity;

    FindpsVerifyTask(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    /**
     * Expects a String[] of at least two items: the phone number at index 0 and the code at index
     * 1.
     */
    protected final Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        CheckTelAndCodeService.checkTelAndCode(as[0], as[1]);
        return null;
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj)
    {
        CheckTelAndCodeBean checktelandcodebean;
        super.onPostExecute((Integer)obj);
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        // A nonzero status counts as a network failure and shows a toast without reading the data.
        if(ServiceResult.getInstance().getStatus() != 0)
        {
        	ToastCompat.makeText(activity, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5!", ToastCompat.shortDuration);
        	ToastCompat.show();
            Log.i("YujiaAssistant", "\u81EA\u52A8\u767B\u9646\u5931\u8D25\uFF01");
            return;
        }
        checktelandcodebean = (CheckTelAndCodeBean)ServiceResult.getInstance().getData();
        // Null data or a missing property 0 gets the generic failure toast.
        if(checktelandcodebean == null || checktelandcodebean.getProperty(0) == null)
        {
        	ToastCompat.makeText(activity, "\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5!", ToastCompat.shortDuration);
        	ToastCompat.show();
            return;
        }
        // Only a code of "200" calls goToNextStep. Other codes show property 2, or else property
        // 1, as a toast and leave the user on the screen.
        if(checktelandcodebean.getProperty(0).equals("200"))
        {
        	activity.goToNextStep();
            return;
        }
        if(checktelandcodebean.getProperty(2) != null)
        {
        	ToastCompat.makeText(activity, checktelandcodebean.getProperty(2).toString(), ToastCompat.shortDuration);
        	ToastCompat.show();
            return;
        }
        if(checktelandcodebean.getProperty(1) != null)
        {
        	ToastCompat.makeText(activity, checktelandcodebean.getProperty(1).toString(), ToastCompat.shortDuration);
        	ToastCompat.show();
        }
    }

    /**
     * Unlike in the send-code task, the new dialog gets no cancel or dismiss listeners.
     */
    protected final void onPreExecute()
    {
        super.onPreExecute();
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        activity.loadingDialog = null;
        activity.loadingDialog = new DownloadDialog(activity);
        activity.loadingDialog.setProgressText("\u6B63\u5728\u9A8C\u8BC1\u9A8C\u8BC1\u7801\u2026 ");
        activity.loadingDialog.show();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        super.onProgressUpdate((Integer[])aobj);
    }
}
