/*
 * Logs in again in the background using the phone number and password stored through PrefsUtil and
 * the value from ContactUtils.getImei. On success it records the login, saves profile fields and
 * starts a PasswordChangeTask with the activity's oldPassword and newPassword. The task itself
 * never carries the result: doInBackground returns null, and onPostExecute reads the outcome from
 * the shared ServiceResult singleton. onPreExecute puts a new progress dialog into the activity's
 * scrollDialog field, and both failure branches dismiss it before telling the user.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.onstar.service.LoginCall;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

final class AutoLoginTask extends AsyncTask
{
	final PasswordChange activity;

	AutoLoginTask(PasswordChange passwordchange)
	{
		super();
		activity = passwordchange;
	}

	protected final Object doInBackground(Object[] aobj)
	{
		Log.i("YujiaAssistant", "start getuser");
		// A null value becomes an empty string, so the third login argument is never null.
		String s = ContactUtils.getImei(activity);
		if (s == null)
		{
			s = "";
		}
		LoginCall.login(PrefsUtil.getString("MSC_PHONENUM", activity), PrefsUtil.getString("MSC_PWD", activity), s);
		return null;
	}

	protected final void onCancelled()
	{
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj)
	{
		// obj is always null because doInBackground returns null, so the cast succeeds and only
		// the base method runs.
		super.onPostExecute((ServiceResult)obj);
		// Status 0 selects the branch that reads a LoginResult, and any other status ends in the
		// toast branch below. Inside that branch, a LoginState of 0 leads on to the password
		// change, and any other value leads to showMessage.
		if (ServiceResult.getInstance().getStatus() == 0)
		{
			LoginResult usersessioninfo = (LoginResult)ServiceResult.getInstance().getData();
			if (usersessioninfo.getLoginState() == 0)
			{
				PrefsUtil.putString("IsLogined", "1", activity);
				Log.i("YujiaAssistant", "\u672c\u5730\u6536\u85cf\u9875\u81ea\u52a8\u767b\u5f55\u6210\u529f");
				String loginInfo = usersessioninfo.getLoginInfo();
				// Each of the four fields is saved only when it is non-empty. optString returns an
				// empty string for a missing key, so an absent key keeps whatever value was stored
				// before.
				if ((loginInfo != null) && (!loginInfo.equals("")))
				{
					try
					{
						JSONObject jsonobject = new JSONObject(loginInfo);
						String areaCode = jsonobject.optString("areaCode");
						String memberType = jsonobject.optString("memberType");
						String resDate = jsonobject.optString("resDate");
						String callType = jsonobject.optString("CallType");
						if ((areaCode != null) && (!areaCode.equals("")))
						{
							PrefsUtil.putString("areaCode", areaCode, activity);
						}
						if ((memberType != null) && (!memberType.equals("")))
						{
							PrefsUtil.putString("memberType", memberType, activity);
						}
						if ((resDate != null) && (!resDate.equals("")))
						{
							PrefsUtil.putString("resDate", resDate, activity);
						}
						if ((callType != null) && (!callType.equals("")))
						{
							PrefsUtil.putString("CallType", callType, activity);
						}
						Log.i("WhiteStar", "areaCode: " + areaCode + " memberType: " + memberType + " resDate:" + resDate + " CallType:" + callType);
					}
					catch (JSONException jsonexception)
					{
						jsonexception.printStackTrace();
					}
				}
				// Any running task is cancelled and replaced, so activity.passwordTask never
				// refers to more than one task started here.
				if (activity.passwordTask != null)
				{
					activity.passwordTask.cancel(true);
					activity.passwordTask = null;
				}
				activity.passwordTask = new PasswordChangeTask(activity);
				// Order matters: PasswordChangeTask reads oldPassword as as[0] and newPassword as
				// as[1].
				activity.passwordTask.execute(new String[] {
					activity.oldPassword, activity.newPassword
				});
			} else
			{
				Log.i("YujiaAssistant", "\u8c03\u7528webservice\u6210\u529f\uff0c\u672c\u5730\u6536\u85cf\u9875\u81ea\u52a8\u767b\u5f55\u5931\u8d25");
				if ((activity.scrollDialog != null) && (activity.scrollDialog.isShowing()))
				{
					activity.scrollDialog.dismiss();
				}
				activity.showMessage("\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u53e6\u4e00\u53f0\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55!");
			}
		} else
		{
			Log.i("YujiaAssistant", "\u7531\u4e8e\u7f51\u7edc\u539f\u56e0\uff0c\u672c\u5730\u6536\u85cf\u9875\u81ea\u52a8\u767b\u5f55\u5931\u8d25");
			if ((activity.scrollDialog != null) && (activity.scrollDialog.isShowing()))
			{
				activity.scrollDialog.dismiss();
			}
			Toast.makeText(activity, "\u5f53\u524d\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.scrollDialog = null;
		activity.scrollDialog = new DownloadDialog(activity);
		activity.scrollDialog.setProgressText("\u6b63\u5728\u63d0\u4ea4\u8bf7\u6c42\u2026");
		activity.scrollDialog.show();
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		super.onProgressUpdate((Integer[])aobj);
	}
}
