/*
 * Sets the default-call flag for the phone stored by delFriend in three steps. onPreExecute
 * replaces any loading dialog with a new progress dialog, and doInBackground sends the value
 * through DefaultCallSetter. onPostExecute then dismisses the dialog and, from the shared
 * ServiceResult, shows a tip or a retry dialog.
 */
package com.lorvovex;

import android.os.AsyncTask;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.SetUserCallDefaultBean;
import com.elvitor.onstar.service.DefaultCallSetter;

final class DelFriendSetDefaultCallTask extends AsyncTask<String, Integer, String> {

	final delFriend friend;

	DelFriendSetDefaultCallTask(delFriend friend) {
		this.friend = friend;
	}

	@Override
	protected String doInBackground(String... params) {
		// params[0] is the value sent, so execute needs at least one argument. The outcome is read
		// from ServiceResult, not from the null return.
		DefaultCallSetter.setDefaultCall(ContactUtils.getPhoneNumber(friend), params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (friend.loadingDialog != null && friend.loadingDialog.isShowing()) {
			friend.loadingDialog.dismiss();
		}
		// Only return code "200" stores defaultCallKey = true. A status other than 0 offers a
		// retry instead of a plain tip.
		if (ServiceResult.getInstance().getStatus() == 0) {
			// The reply name is the method name plus "Response", so ServiceResult already holds
			// the unwrapped object that is cast here.
			SetUserCallDefaultBean rr = (SetUserCallDefaultBean) ServiceResult
					.getInstance().getData();
			if (rr != null && rr.getReturnCode() != null) {
				if (rr.getReturnCode().equals("200")) {
					// 存入sharedprefs中
					PrefsUtil.putBoolean(
							PrefsUtil.defaultCallKey,
							Boolean.valueOf(true), friend);
					// 标记成功
					friend.showTipDialog("设置默认呼叫成功！");
				} else {
					// 显示失败
					friend.showTipDialog("设置默认呼叫失败！");
				}
			} else {
				// A missing reply or a missing return code counts as a failure, the same as any
				// code other than "200".
				friend.showTipDialog("设置默认呼叫失败！");
			}
		} else {
			friend.showRetryDialog("当前网络不稳定，是否重视？");
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Any visible dialog from a previous run is dismissed before a new one is created.
		if (friend.loadingDialog != null && friend.loadingDialog.isShowing()) {
			friend.loadingDialog.dismiss();
		}
		friend.loadingDialog = null;
		friend.loadingDialog = new DownloadDialog(friend);
		// friend is both the cancel and the dismiss listener, so closing the dialog either way
		// reaches the activity's handlers.
		friend.loadingDialog
				.setOnCancelListener(friend);
		friend.loadingDialog
				.setOnDismissListener(friend);
		friend.loadingDialog.setProgressText("正在提交请求… ");
		friend.loadingDialog.show();
	}
}
