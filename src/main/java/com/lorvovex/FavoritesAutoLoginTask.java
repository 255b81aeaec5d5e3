/*
 * Repeats the stored login with the saved phone number, password and device IMEI before the
 * favourites list loads, then hands over to owner.friendsListLoadTask. As in AddContactTask,
 * doInBackground returns null and the outcome is read from the shared ServiceResult singleton.
 * Here the data is used directly as a LoginResult, with no decoding. A non-zero status shows a
 * network toast. A login state other than 0 shows a notice and calls loadFriends two seconds
 * later. On success, the friends load starts with the user's phone number.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.onstar.service.LoginCall;
import com.elvitor.protocol.LoginResult;

final class FavoritesAutoLoginTask extends AsyncTask
{
    FriendsCollect owner;

    FavoritesAutoLoginTask(FriendsCollect collect)
    {
        owner = collect;
    }

    protected final Object doInBackground(Object aobj[])
    {
        Log.i("WhiteStar", "start getuser");
        String s = ContactUtils.getImei(owner);
        // A missing IMEI becomes an empty string, so the login call never receives null for it.
        if (s == null)
        {
            s = "";
        }
        String s1 = PrefsUtil.getString("MSC_PHONENUM", owner);
        String s2 = PrefsUtil.getString("MSC_PWD", owner);
        // onPostExecute reads the outcome of this call from ServiceResult.getInstance(), not from
        // this method's return.
        LoginCall.login(s1, s2, s);
        return null;
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((ServiceResult)obj);
        if (ServiceResult.getInstance().getStatus() != 0)
        {
            Log.i("WhiteStar", "\u7531\u4E8E\u7F51\u7EDC\u539F\u56E0\uFF0C\u597D\u53CB\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u5931\u8D25");
            if (owner.progressDialog != null && owner.progressDialog.isShowing())
            {
                owner.progressDialog.dismiss();
            }
            Toast.makeText(owner, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u91CD\u8BD5\u3002", Toast.LENGTH_SHORT).show();
        } else
        {
            // Unlike AddContactTask, the data is cast straight to LoginResult without Base64
            // decoding or decryption.
            LoginResult loginresult = (LoginResult)ServiceResult.getInstance().getData();
            if (loginresult != null && loginresult.getLoginState() == 0)
            {
                Log.i("WhiteStar", "\u597D\u53CB\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u6210\u529F");
                owner.progressDialog.dismiss();
                // Two strings are passed, the phone number from ContactUtils and an empty string,
                // but FriendsListLoadTask reads only the first.
                owner.friendsListLoadTask.execute(new String[] {
                    ContactUtils.getPhoneNumber(owner), ""
                });
            } else
            {
                Log.i("WhiteStar", "\u8C03\u7528webservice\u6210\u529F\uFF0C\u597D\u53CB\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u5931\u8D25");
                if (owner.progressDialog != null && owner.progressDialog.isShowing())
                {
                    owner.progressDialog.dismiss();
                }
                owner.showMessage("\u60A8\u7684\u8D26\u53F7\u5DF2\u5728\u53E6\u4E00\u53F0\u8BBE\u5907\u4E0A\u767B\u5F55\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55!");
                // After 2000 ms, AutoLoginRetryRunnable closes the wait dialog and calls
                // loadFriends on the owner.
                owner.handler.postDelayed(new AutoLoginRetryRunnable(this), 2000L);
            }
        }
    }

    /**
     * Replaces owner.progressDialog with a new DownloadDialog. The success branch dismisses it
     * just before FriendsListLoadTask shows its own.
     */
    protected final void onPreExecute()
    {
        super.onPreExecute();
        owner.progressDialog = null;
        owner.progressDialog = new DownloadDialog(owner);
        // The owner is registered as both the dismiss and the cancel listener, so closing this
        // dialog in code or by the user reaches FriendsCollect.
        owner.progressDialog.setOnDismissListener(owner);
        owner.progressDialog.setOnCancelListener(owner);
        owner.progressDialog.setProgressText("\u6B63\u5728\u52A0\u8F7D\u2026");
        owner.progressDialog.show();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        super.onProgressUpdate((Integer[])aobj);
    }
}
