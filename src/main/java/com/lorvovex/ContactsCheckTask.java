/*
 * Runs a server check keyed by the stored "MSC_PHONENUM" number and routes the main screen by its
 * answer. onPreExecute shows a new loading dialog, doInBackground makes the call, and
 * onPostExecute dismisses the dialog and reads the outcome from the ServiceResult singleton. A
 * data value of "1" opens FriendsCollect, while any other successful value opens FirstUpload and
 * records the check in preferences.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.onstar.service.IsContactByTel;

/**
 * 进行联系人检测的轻量级线程
 */
final class ContactsCheckTask extends AsyncTask<Object, Integer, ServiceResult> {

	final WhiteStar star;// 运行主界面的引用
	
	ContactsCheckTask(WhiteStar star) {
		this.star = star;
	}

	@Override
	protected ServiceResult doInBackground(Object... params) {
		// The call's own return value is discarded, because the outcome is read back from
		// ServiceResult.getInstance() in onPostExecute.
		IsContactByTel.isContactByTel(PrefsUtil.getString("MSC_PHONENUM", star));
		// onPostExecute never reads its parameter, so this null result has no effect.
		return null;
	}

	@Override
	protected void onPostExecute(ServiceResult result) {// 线程完成后调用不能直接调用onPost，而应该使用excute
		super.onPostExecute(result);
		if (star.loadingDialog != null && star.loadingDialog.isShowing()) {
			star.loadingDialog.dismiss();
		}
		if (ServiceResult.getInstance().getStatus() == 0) {
			if (((String) ServiceResult.getInstance().getData()).equals("1")) {
				Intent cntIntent = new Intent(star, FriendsCollect.class);
				star.startActivity(cntIntent);
			} else {
				// 直接启动服务和SIM卡的页面
				Intent firstContactIntent = new Intent(star, FirstUpload.class);
				star.startActivity(firstContactIntent);
				// 标记为已进行过联系人检查
				PrefsUtil.putInt("iscontactfirst", 1, star);
			}
		} else {
			// Any non-zero status is reported as a network problem, and no screen is opened.
			Toast.makeText(star, "当前网络不稳定，请重试!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		star.loadingDialog = null;
		// A new dialog is made for each run, and onPostExecute dismisses whichever one
		// loadingDialog then holds.
		star.loadingDialog = new DownloadDialog(star);
		star.loadingDialog.setProgressText("正在加载…");
		star.loadingDialog.show();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
}
