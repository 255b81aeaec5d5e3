/*
 * Runs a password update off the main thread for the FindpsTwo screen and reports the outcome
 * there. onPreExecute replaces FindpsTwo's loading dialog with a fresh DownloadDialog wired to
 * FindpsTwo's cancel and dismiss callbacks. doInBackground passes the first three strings to
 * PasswordUpdater.updatePassword and returns null. onPostExecute closes the dialog and reads the
 * outcome from the ServiceResult singleton instead of from that returned value.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.protocol.UpdatePwdBean;
import com.elvitor.onstar.service.PasswordUpdater;
import com.elvitor.contactsync.ServiceResult;

final class PasswordResetTask extends
AsyncTask<String, Integer, Object> {
final FindpsTwo findPsTwo;

PasswordResetTask(FindpsTwo findPsTwo) {
this.findPsTwo = findPsTwo;
}


@Override
protected final void onPreExecute() {
super.onPreExecute();
// A dialog still showing from an earlier request is closed before the field is overwritten, so two
// never stack.
if(findPsTwo.loadingDialog != null && findPsTwo.loadingDialog.isShowing()){
	findPsTwo.loadingDialog.dismiss();
}

	findPsTwo.loadingDialog = null;
	findPsTwo.loadingDialog = new DownloadDialog(findPsTwo);
	findPsTwo.loadingDialog.setOnCancelListener(findPsTwo);
	findPsTwo.loadingDialog.setOnDismissListener(findPsTwo);
	findPsTwo.loadingDialog.setProgressText("正在提交请求… ");
	findPsTwo.loadingDialog.show();
}

@Override
protected final void onProgressUpdate(final Integer... values) {
super.onProgressUpdate(values);
}

@Override
protected final void onCancelled() {
super.onCancelled();
}

@Override
protected final Object doInBackground(final String... params) {
	// Needs at least three strings, or an ArrayIndexOutOfBoundsException is thrown; their order
	// must match what updatePassword expects.
	PasswordUpdater.updatePassword(params[0],params[1],params[2]);
		return null;

}

protected final void onPostExecute(final Object status) {

	super.onPostExecute((Integer) status);
	if (findPsTwo.loadingDialog != null && findPsTwo.loadingDialog.isShowing()) {
		findPsTwo.loadingDialog.dismiss();
	}
	// Any nonzero status skips the bean entirely and offers the network-retry dialog through
	// showErrorDialog.
	if (ServiceResult.getInstance().getStatus() == 0) {
		UpdatePwdBean loginBean = (UpdatePwdBean) ServiceResult
				.getInstance().getData();
		if (loginBean != null && loginBean.getProperty(0) != null) {
			// Property 0 is compared with "200": a match toasts success and calls resetAndLogin.
			// Otherwise the first non-null of properties 1 and 2 is toasted as the message, and if
			// both are null nothing is shown.
			if (loginBean.getProperty(0).equals("200")) {

				Toast.makeText(findPsTwo, "密码修改成功!",
						Toast.LENGTH_SHORT).show();
	 findPsTwo.resetAndLogin();
			} else if (loginBean.getProperty(1) != null) {
				Toast.makeText(findPsTwo,
						loginBean.getProperty(1).toString(),
						Toast.LENGTH_SHORT).show();
			} else if (loginBean.getProperty(2) != null) {
				Toast.makeText(findPsTwo,
						loginBean.getProperty(2).toString(),
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(findPsTwo, "密码修改失败，请稍后重试!",
					Toast.LENGTH_SHORT).show();

		}

	} else {
 findPsTwo.showErrorDialog("提示", "抱歉，当前网络不稳定，是否重试?");
		Log.i("YujiaAssistant", "修改密码失败！");
	  }

	
}

}
