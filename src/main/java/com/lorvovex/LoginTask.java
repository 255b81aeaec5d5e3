/*
 * Sends the login request in the background while LoginActivity shows a progress dialog.
 * onPostExecute closes the dialog, Base64-decodes and decrypts the payload, and parses the JSON
 * into a LoginResult. Login state 0 saves the credentials and login details and opens WhiteStar.
 * State 3 clears the password field. Any other state, or a non-zero service status, shows an error
 * toast.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceApi;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.LoginResult;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.protocol.UserInfo;
import com.widget.ToastCompat;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginTask extends AsyncTask<String, Integer, ServiceResult> {
	final LoginActivity activity;

	LoginTask(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.loadingDialog = null;
		activity.loadingDialog = new DownloadDialog(activity);
		activity.loadingDialog.setProgressText("正在登录...");
		activity.loadingDialog.show();
	}

	@Override
	protected final ServiceResult doInBackground(String[] auth) {

		// auth[0] and auth[1] are read without a length check, so execute must be given the phone
		// and password, as LoginEditorActionListener does.
		String imei = ContactUtils.getImei(activity);
		if (null == imei)
			imei = "";
		ServiceResult result = ServiceApi.login(auth[0], auth[1], imei);

		return result;
	}

	@Override
	protected final void onPostExecute(ServiceResult result) {

		int status = result.getStatus();
		// The dialog is closed first on every path, before the status is examined.
		if ((activity.loadingDialog != null)
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		if (status == 0) {

			// The payload string is Base64-decoded and then decrypted by CryptoUtil before being
			// read as UTF-8 text.
			byte[] data = Base64.decode(result.getData().toString(), Base64.DEFAULT);
			byte[] bytebody = CryptoUtil.decrypt("REPLACE_WITH_24_BYTE_KEY"
					.getBytes(), data);

			String jstring = "";
			try {
				// If decoding throws, jstring stays empty, so userInfo stays null and statecode
				// becomes -1, which leads to the generic network toast.
				jstring = new String(bytebody, "UTF-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}

			Log.i("WhiteStar", "Login jstring: " + jstring);
			Gson gson = new Gson();

			LoginResult userInfo = null;
			if (!jstring.equals("")) {
				userInfo = gson.fromJson(jstring,
						new LoginTypeToken(this).getType());
			}
			// -1 stands for "no parsed result" and falls into the final else branch.
			int statecode = userInfo != null ? userInfo.getLoginState() : -1;
			Log.i("YujiaAssistant", "登录返回状态值：---" + statecode);
			if (statecode == 0) {

				// MainNavigateRunnable checks this "1" flag to skip the login screen on the next
				// launch.
				PrefsUtil.putString("IsLogined", "1", activity);
				PrefsUtil.putString("MSC_PHONENUM", activity.phone, activity);
				PrefsUtil.putString("MSC_PWD", activity.password, activity);
				// The credentials are kept both in PrefsUtil and in ContactUtils settings;
				// PasswordChangeSubmitListener later compares against ContactUtils.getPassword.
				ContactUtils.saveSetting("PHONENUMBER", activity.phone,
						activity);
				ContactUtils.saveSetting("USERPWD", activity.password,
						activity);

				// USERID is saved only when the response carries a user entity.
				UserInfo info = userInfo.getEntityUserDb();
				if (info != null) {
					ContactUtils.saveSetting("USERID",
							info.getUserId(), activity);
				}
				// On success, getLoginInfo holds a JSON object string. optString returns an empty
				// string for a missing key, so each field is stored only when present. Malformed
				// JSON is only logged, and login still goes ahead.
				String loginJsonString = userInfo.getLoginInfo();
				if ((loginJsonString != null) && !loginJsonString.equals("")) {

					try {
						JSONObject loginJsonObject = new JSONObject(
								loginJsonString);
						String areaCode = loginJsonObject
								.optString("areaCode");
						String memberType = loginJsonObject
								.optString("memberType");
						String resDate = loginJsonObject.optString("resDate");
						String CallType = loginJsonObject
								.optString("CallType");
						if ((areaCode != null) && !areaCode.equals("")) {
							PrefsUtil.putString("areaCode", areaCode, activity);
						}
						if ((memberType != null) && !memberType.equals("")) {
							PrefsUtil
									.putString("memberType", memberType, activity);
						}
						if ((resDate != null) && !resDate.equals("")) {
							PrefsUtil.putString("resDate", resDate, activity);
						}
						if ((CallType != null) && !CallType.equals("")) {
							PrefsUtil.putString("CallType", CallType, activity);
						}
						Log.i("WhiteStar", "areaCode: " + areaCode
								+ " memberType: " + memberType + " resDate:"
								+ resDate + " CallType:" + CallType);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				Intent intent = new Intent(activity, WhiteStar.class);
				// REORDER_TO_FRONT brings an existing WhiteStar instance forward instead of
				// stacking a new one; the login screen is then finished.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				activity.startActivity(intent);
				activity.finish();

			} else if (statecode == 3) {
				if ((activity.loadingDialog != null)
						&& activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				// Only the password is cleared, so the phone number stays for a retry, and the
				// server's message from getLoginInfo is shown.
				activity.passwordEdit.setText("");
				ToastCompat.makeText(activity, userInfo.getLoginInfo(),
						ToastCompat.longDuration);
				ToastCompat.show();

			} else {
				if ((activity.loadingDialog != null)
						&& activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				// The server message is shown when a result was parsed; a null userInfo gets the
				// generic network message.
				ToastCompat.makeText(activity, userInfo != null ? userInfo.getLoginInfo()
						: "当前网络不稳定,请稍候重试", ToastCompat.longDuration);
				ToastCompat.show();
			}

		}

		else {
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
			// A non-zero service status means the call itself failed, so no payload is decoded.
			ToastCompat.makeText(activity, "当前网络不稳定,请稍候重试",
					ToastCompat.longDuration);
			ToastCompat.show();
		}
	}
}
