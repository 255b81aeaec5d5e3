/*
 * Deletes the current contact on the server in the background, then updates the local state that
 * the contact list relies on. onPreExecute replaces any showing loading dialog with a new one
 * wired to the activity's cancel and dismiss listeners. doInBackground sends the device phone
 * number with nameHistory serialised as JSON. onPostExecute takes the outcome from the
 * ServiceResult singleton; on a "200" reply it records the delete's source in FriendsCollect's
 * static fields and in preferences, may drop the contact from the shared list, and closes the
 * activity.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.ReturnResult;
import com.elvitor.onstar.service.DeleteContacts;
import com.widget.GlobalStore;

final class DeleteFriendTask extends AsyncTask<String, Integer, Integer> {

	final delFriend friend;

	DeleteFriendTask(delFriend friend) {
		this.friend = friend;
	}

	@Override
	protected Integer doInBackground(String... params) {
		// The service's return value is unused; onPostExecute depends on this call leaving its
		// outcome in ServiceResult.
		DeleteContacts.deleteContacts(ContactUtils
				.getPhoneNumber(friend),
				new com.google.gson.Gson().toJson(friend.nameHistory));
		return null;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (friend.loadingDialog != null
				&& friend.loadingDialog.isShowing()) {
			friend.loadingDialog.dismiss();
		}
		if (ServiceResult.getInstance().getStatus() == 0) {
			ReturnResult rr = (ReturnResult) ServiceResult
					.getInstance().getData();
			// Property 0 holds the reply code. When it is not "200", property 1 and then property
			// 2 supply the message shown, and if both are null no toast appears.
			if (rr != null && rr.getProperty(0) != null) {
				if (rr.getProperty(0).equals("200")) {
					// 进行列表维护
					if (friend.fromSource == 1) {// 从无联系人页面来
						FriendsCollect.deleteSource = 1;// 从无联系人页面来
						PrefsUtil.putString(
								"IsUpLoadContacts", "2", friend);
					} else if (friend.fromSource == 2) {// 从有联系人界面来，这里要维护FriendsCollect指向的列表
						FriendsCollect.deleteSource = 2;
						if (PrefsUtil.getString(
								"IsUNavailableUpLoadContacts", friend)
								.equals("1")) {
							// 从列表中移除手机号相同的联系人
							if (friend.contactList != null
									&& friend.contactList.size() > 0) {
								// Only the first entry whose mobile equals the contact's is
								// removed, and the loop breaks right after, so the index shift
								// caused by remove never skips an item.
								for (int i = 0; i < friend.contactList
										.size(); i++) {
									if (((UserInfo) friend.contactList.get(i)).getMobile()
											.equals(friend.contact.getMobile())) {
										friend.contactList.remove(i);
										break;
									}
								}
								// The list is stored back in GlobalStore even when no entry
								// matched.
								GlobalStore.getInstance().setValue(
										friend.contactList);
								Log.i("WhiteStar", new StringBuilder().append(friend.contactList.size())
										.toString());
							}
							// With "isunupload" unset, the default 1 applies and uploadState
							// becomes 2; any other stored value gives 3.
							if (PrefsUtil.getInt("isunupload", friend,
									1) == 1) {
								FriendsCollect.uploadState = 2;
							} else {
								FriendsCollect.uploadState = 3;
							}
							// This rewrites the same "1" the flag already held.
							PrefsUtil.putString(
									"IsUNavailableUpLoadContacts", "1",
									friend);
						} else {
							// Any value other than "1" is replaced with "2".
							PrefsUtil.putString(
									"IsUNavailableUpLoadContacts", "2",
									friend);
						}
					}
					// The activity closes on success whatever fromSource was, including values
					// other than 1 and 2.
					friend.closeActivity();
					Toast.makeText(friend, "删除联系人成功!", Toast.LENGTH_SHORT)
							.show();
				} else if (rr.getProperty(1) != null) {
					Toast.makeText(friend, rr.getProperty(1).toString(),
							1000).show();
				} else if (rr.getProperty(2) != null) {
					Toast.makeText(friend, rr.getProperty(2).toString(),
							1000).show();
				}
			} else {
				Toast.makeText(friend, "删除联系人失败，请稍后重试!",
						1000).show();
			}
		} else {
			Toast.makeText(friend, "当前网络不稳定，请重试", Toast.LENGTH_SHORT).show();
			Log.i("WhiteStar", "删除联系人失败！");
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (friend.loadingDialog != null
				&& friend.loadingDialog.isShowing()) {
			friend.loadingDialog.dismiss();
		}
		friend.loadingDialog = null;
		friend.loadingDialog = new DownloadDialog(friend);
		friend.loadingDialog
				.setOnCancelListener(friend);
		friend.loadingDialog
				.setOnDismissListener(friend);
		friend.loadingDialog.setProgressText("正在提交请求… ");
		friend.loadingDialog.show();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
