/*
 * Adds one contact to the cloud from LocalUploadFriend. doInBackground sends the contact as JSON
 * along with the activity's default-call index. onPostExecute then reads the shared ServiceResult,
 * decodes and decrypts the reply, parses it as UserContactListResponse and updates the activity.
 * Return code "200" clears the form, "404" or an unreadable reply shows a failure toast, and any
 * other code shows the reason from the first returned contact.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserContact;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.protocol.UserContactListResponse;
import com.elvitor.onstar.service.CreateContactsAndDefaultCall;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class CreateContactTask extends AsyncTask<UserContact, Integer, Object> {
	private UserContact contact;
	final LocalUploadFriend activity;

	CreateContactTask(LocalUploadFriend friend) {
		super();
		activity = friend;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(UserContact[] contactArr) {
		// Only contactArr[0] is sent. Index 0 sends "", meaning no default call; any other index
		// is sent as text, so 2 becomes "2".
		if (activity.index == 0) {
			CreateContactsAndDefaultCall.createContactsAndDefaultCall(
					ContactUtils.getPhoneNumber(activity),
					new Gson().toJson(contactArr[0]), "");
		} else {
			CreateContactsAndDefaultCall.createContactsAndDefaultCall(
					ContactUtils.getPhoneNumber(activity),
					new Gson().toJson(contactArr[0]), activity.index + "");
		}
		return 0;
	}

	@Override
	protected final void onPostExecute(Object resultO) {
		super.onPostExecute((Integer) resultO);

		if ((activity.loadingDialog != null)
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		// This relies on no other ServiceResult call running between doInBackground and here,
		// because both use one shared instance.
		if (ServiceResult.getInstance().getStatus() == 0) {

			// The reply is Base64 text; it is decoded, then decrypted with CryptoUtil into UTF-8
			// JSON.
			byte[] data = Base64.decode((String) ServiceResult.getInstance().getData(), Base64.DEFAULT);
			byte[] bytebody = CryptoUtil.decrypt("REPLACE_WITH_24_BYTE_KEY"
					.getBytes(), data);

			String jstring = "";
			try {
				jstring = new String(bytebody, "UTF-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}
			Log.i("WhiteStar", "jstring: " + jstring);
			Gson gson = new Gson();

			UserContactListResponse userInfo = null;
			if (!jstring.equals("")) {
				userInfo = gson.fromJson(jstring,
						new AddContactTypeToken(this).getType());
			}
			if ((userInfo != null) && (userInfo.getProperty(0) != null)
					&& userInfo.getProperty(0).equals("200")) {
				PrefsUtil.putString("IsUpLoadContacts", "2", activity);
				// The form is reset only on code "200", so after a failure the entered values stay
				// for another try.
				activity.nameEdit.requestFocus();
				activity.clearInputs();
				activity.localErrorLayout.setVisibility(View.GONE);
				Toast.makeText(activity, "联系人添加成功!", Toast.LENGTH_SHORT).show();
				
				// 从联系人信息页进入时，添加成功后离开本页
				if ((activity.getIntent().getAction() != null)
						&& activity.getIntent().getAction()
								.equals("ContactInfo")
						&& (activity.contactInfo.getMobile() != null)
						&& (!activity.contactInfo.getMobile().equals(""))) {

					// When maxIndex is above 0, the activity's delayHandler runs
					// ReturnToUploadRunnable after 10 ms; otherwise FriendsCollect is opened and
					// this activity is finished.
					if (activity.maxIndex > 0) {
						activity.delayHandler.postDelayed(new ReturnToUploadRunnable(this), 10);
					} else {
						final Intent intent = new Intent(activity,
								FriendsCollect.class);
						activity.startActivity(intent);
						activity.finish();
					}
				}

			} else if ((userInfo == null) || (userInfo.getProperty(0) != null)
					&& userInfo.getProperty(0).equals("404")) {
				Toast.makeText(activity, "收藏联系人信息失败", Toast.LENGTH_SHORT)
						.show();
			} else {
				List<UserContact> contactLists = userInfo.getListEntity()
						.getContacts();
				if (contactLists != null) {
					contact = contactLists.get(0);
				}

				activity.localErrorLayout.setVisibility(View.VISIBLE);
				if (contact != null) {
					// The Info text of that contact's first number is shown in localErrorText as
					// the reason.
					String errorMsg = ((ContactTel) (contact.getTel().get(0)))
							.getInfo();
					activity.localErrorText.setText(errorMsg);
				}
			}

		} else {
			Toast.makeText(activity, "当前网络不稳定，请重试。", Toast.LENGTH_SHORT).show();
		}
	}
}
