/*
 * Sends a password change in the background with ContactUtils.getPhoneNumber and the two string
 * arguments, then reports the outcome read from the shared ServiceResult singleton. A return code
 * of "200" saves pendingMessage under MSC_PWD and USERPWD and calls logoutAndLogin. Other
 * responses show the most specific message the bean offers. pendingMessage carries the first
 * argument from the background thread to onPostExecute.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.protocol.UpdatePwdBean;
import com.elvitor.onstar.service.PasswordUpdater;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;

final class PasswordChangeTask extends AsyncTask
{
	final PasswordChange activity;

	PasswordChangeTask(PasswordChange passwordchange)
	{
		super();
		activity = passwordchange;
	}

	protected final Object doInBackground(Object[] aobj)
	{
		String as[] = (String[])aobj;
		activity.pendingMessage = as[0];
		PasswordUpdater.updatePassword(ContactUtils.getPhoneNumber(activity), as[0], as[1]);
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		// obj is always null because doInBackground returns null, so the String cast succeeds.
		super.onPostExecute((String)obj);
		if (activity.scrollDialog != null && activity.scrollDialog.isShowing())
		{
			activity.scrollDialog.cancel();
		}
		ServiceResult session = ServiceResult.getInstance();
		int i = session.getStatus();
		if (i == 0)
		{
			Object obj1 = (UpdatePwdBean)ServiceResult.getInstance().getData();
			// Messages are chosen in this order: code "200" means success; otherwise reValue, then
			// property 1, then a fixed text. A null bean also gets the fixed text.
			if ((obj1 != null) && (((UpdatePwdBean) (obj1)).getReturnCode() != null) && (((UpdatePwdBean) (obj1)).getReturnCode().equals("200"))) {
				Toast.makeText(activity, "\u5bc6\u7801\u4fee\u6539\u6210\u529f!", Toast.LENGTH_SHORT).show();
				PrefsUtil.putString("MSC_PWD", activity.pendingMessage, activity);
				ContactUtils.saveSetting("USERPWD", activity.pendingMessage,
						activity);
				activity.logoutAndLogin();
			}
			else if ((obj1 != null) && (((UpdatePwdBean) (obj1)).getReValue() != null)) {
				Toast.makeText(activity, ((UpdatePwdBean) (obj1)).getReValue(), Toast.LENGTH_SHORT).show();
			}
			else if ((obj1 != null) && (((UpdatePwdBean) (obj1)).getProperty(1) != null)) {
				Toast.makeText(activity, ((UpdatePwdBean) (obj1)).getProperty(1).toString(), Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(activity, "\u4fee\u6539\u5bc6\u7801\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(activity, "\u5f53\u524d\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		// While the activity's finishing flag is set, no dialog is built and scrollDialog keeps
		// its previous value.
		if (!activity.finishing)
		{
			activity.scrollDialog = null;
			activity.scrollDialog = new DownloadDialog(activity);
			activity.scrollDialog.setProgressText("\u6b63\u5728\u63d0\u4ea4\u8bf7\u6c42\u2026");
			activity.scrollDialog.show();
		}
	}
}
