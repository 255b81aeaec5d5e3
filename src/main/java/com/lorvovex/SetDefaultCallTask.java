/*
 * Sends a default-call setting for the user's phone number to the service through
 * DefaultCallSetter, with the string argument as the value. As in the other tasks, the outcome is
 * read from ServiceResult.getInstance(), not from the null return. Return code "200" stores true
 * under PrefsUtil.defaultCallKey and shows a success warning. Other codes show a failure warning,
 * and a non-zero status calls showRetryDialog on the owner.
 */
package com.lorvovex;

import android.os.AsyncTask;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.onstar.service.DefaultCallSetter;
import com.elvitor.protocol.SetUserCallDefaultBean;
import com.ralvilor.DownloadDialog;

final class SetDefaultCallTask extends AsyncTask
{
    final LocalUploadFriend owner;

    SetDefaultCallTask(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    protected final Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        String s = ContactUtils.getPhoneNumber(owner);
        String s1 = as[0];
        DefaultCallSetter.setDefaultCall(s, s1);
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((String)obj);
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
        {
            owner.loadingDialog.dismiss();
        }
        if (ServiceResult.getInstance().getStatus() == 0)
        {
            SetUserCallDefaultBean setusercalldefaultbean = (SetUserCallDefaultBean)ServiceResult.getInstance().getData();
            // The return code is null-checked before equals, so a bean without a code counts as a
            // failure instead of throwing.
            if (setusercalldefaultbean != null && setusercalldefaultbean.getReturnCode() != null && setusercalldefaultbean.getReturnCode().equals("200"))
            {
                PrefsUtil.putBoolean(PrefsUtil.defaultCallKey, Boolean.valueOf(true), owner);
                owner.showWarning("\u8BBE\u7F6E\u9ED8\u8BA4\u547C\u53EB\u6210\u529F\uFF01");
            } else
            {
                owner.showWarning("\u8BBE\u7F6E\u9ED8\u8BA4\u547C\u53EB\u5931\u8D25\uFF01");
            }
        } else
        {
            owner.showRetryDialog("\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u662F\u5426\u91CD\u8BD5\uFF1F");
        }
    }

    /**
     * Unlike AddContactTask, this first dismisses a loading dialog that is still showing before
     * replacing it, so back-to-back requests leave only one dialog visible.
     */
    protected final void onPreExecute()
    {
        super.onPreExecute();
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
        {
            owner.loadingDialog.dismiss();
        }
        owner.loadingDialog = null;
        owner.loadingDialog = new DownloadDialog(owner);
        owner.loadingDialog.setProgressText("\u6B63\u5728\u63D0\u4EA4\u8BF7\u6C42\u2026");
        owner.loadingDialog.show();
    }
}
