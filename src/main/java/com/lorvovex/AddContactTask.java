/*
 * Repeats the stored login before a contact is added, then hands over to CreateContactTask.
 * onPreExecute shows a loading dialog on the owner. doInBackground reads the saved phone number,
 * the password and the device IMEI, calls ServiceApi.login and returns null. onPostExecute ignores
 * its argument and reads the shared ServiceResult singleton instead. A decoded LoginResult with
 * state 0 starts CreateContactTask on owner.contact; every other outcome closes the loading dialog
 * and tells the user.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserContact;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceApi;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.LoginResult;
import com.elvitor.crypto.CryptoUtil;
import com.ralvilor.DownloadDialog;

import java.io.UnsupportedEncodingException;

final class AddContactTask extends AsyncTask
{
    final LocalUploadFriend owner;

    AddContactTask(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    protected final Object doInBackground(Object aobj[])
    {
        Log.i("WhiteStar", "start getuser");
        String imei = ContactUtils.getImei(owner);
        // A missing IMEI is sent as an empty string, so the login call always gets a non-null
        // value.
        if (imei == null)
        {
            imei = "";
        }
        String phone = PrefsUtil.getString("MSC_PHONENUM", owner);
        String password = PrefsUtil.getString("MSC_PWD", owner);
        ServiceApi.login(phone, password, imei);
        // The outcome comes back through ServiceResult.getInstance(), not through this return
        // value, so onPostExecute receives null.
        return null;
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((ServiceResult)obj);
        // On status 0, the payload's toString() is Base64-decoded, decrypted with CryptoUtil and
        // read as UTF-8 JSON. Any other status is handled as a network failure in the last branch.
        if (ServiceResult.getInstance().getStatus() == 0)
        {
            byte abyte0[] = Base64.decode(ServiceResult.getInstance().getData().toString(), Base64.DEFAULT);
            byte abyte1[] = CryptoUtil.decrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), abyte0);
            String s;
            try
            {
                s = new String(abyte1, "UTF-8");
            }
            catch (UnsupportedEncodingException unsupportedencodingexception)
            {
                unsupportedencodingexception.printStackTrace();
                // If the conversion fails, the empty string skips parsing and leads to the
                // failed-login branch.
                s = "";
            }
            com.google.gson.Gson parser = new com.google.gson.Gson();
            LoginResult loginResult = null;
            if (!s.equals(""))
            {
                loginResult = (LoginResult)parser.fromJson(s, new AddContactResultType(this).getType());
            }

            // A null result, or any login state other than 0, takes the failure path: a notice,
            // then gotoLogin after 2000 ms.
            if (loginResult != null && loginResult.getLoginState() == 0)
            {
                Log.i("WhiteStar", "\u624B\u52A8\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u6210\u529F");
                // Any earlier pendingTask is cancelled and dropped first, so the owner holds only
                // the new CreateContactTask.
                if (owner.pendingTask != null)
                {
                    owner.pendingTask.cancel(true);
                    owner.pendingTask = null;
                }
                owner.pendingTask = new CreateContactTask(owner);
                owner.pendingTask.execute(new UserContact[] {
                    owner.contact
                });
            } else
            {
                Log.i("WhiteStar", "\u8C03\u7528webservice\u6210\u529F\uFF0C\u624B\u52A8\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u5931\u8D25");
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
                {
                    owner.loadingDialog.dismiss();
                }
                owner.showNotice("\u60A8\u7684\u8D26\u53F7\u5DF2\u5728\u53E6\u4E00\u53F0\u8BBE\u5907\u4E0A\u767B\u5F55\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55!");
                // The delay leaves the notice on screen for two seconds before
                // AddContactRetryRunnable runs.
                owner.handler.postDelayed(new AddContactRetryRunnable(this), 2000L);
            }
        } else
        {
            Log.i("WhiteStar", "\u7531\u4E8E\u7F51\u7EDC\u539F\u56E0\uFF0C\u624B\u52A8\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u5931\u8D25");
            if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
            {
                owner.loadingDialog.dismiss();
            }
            Toast.makeText(owner, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u91CD\u8BD5\u3002", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces owner.loadingDialog with a new DownloadDialog and shows it. Both failure branches
     * dismiss it; the success branch leaves it showing while CreateContactTask starts.
     */
    protected final void onPreExecute()
    {
        super.onPreExecute();
        owner.loadingDialog = null;
        owner.loadingDialog = new DownloadDialog(owner);
        owner.loadingDialog.setProgressText("\u6B63\u5728\u6DFB\u52A0\u8054\u7CFB\u4EBA\u2026");
        owner.loadingDialog.show();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        super.onProgressUpdate((Integer[])aobj);
    }
}
