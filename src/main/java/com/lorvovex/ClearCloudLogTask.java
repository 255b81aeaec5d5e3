/*
 * Sends a delete-all-contacts request for the user's phone number off the main thread, with a
 * progress dialog around it. onPreExecute shows the dialog, doInBackground sends the request, and
 * onPostExecute closes the dialog. The outcome is read from the ServiceResult singleton rather
 * than from the task's return value, and one of three toasts is shown.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.protocol.DeleteAllContactsBean;
import com.elvitor.onstar.service.DeleteAllContacts;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;

final class ClearCloudLogTask extends AsyncTask {

	ClearCloudLogTask(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	/**
	 * The request's outcome is not returned here; onPostExecute reads it back from ServiceResult,
	 * so the null carries nothing.
	 */
	protected final Object doInBackground(Object params[]) {
		String phoneNumber = ContactUtils.getPhoneNumber(whiteStar);
		DeleteAllContacts.deleteAllContacts(phoneNumber);
        return null;
	}

	protected final void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // Status 0 means the call went through. Success also needs a bean whose return code is the
        // string "200", and only then is the local upload cache cleared.
        if (ServiceResult.getInstance().getStatus() == 0) {
            DeleteAllContactsBean deleteallcontactsbean = (DeleteAllContactsBean) ServiceResult.getInstance().getData();
            if (deleteallcontactsbean != null && deleteallcontactsbean.getReturnCode() != null && deleteallcontactsbean.getReturnCode().equals("200")) {
                ContactUtils.clearUploadCache(whiteStar);
                Toast.makeText(whiteStar, "\u6E05\u7A7A\u4E91\u7AEF\u901A\u8BAF\u5F55\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(whiteStar, "\u6E05\u7A7A\u4E91\u7AEF\u901A\u8BAF\u5F55\u5931\u8D25\uFF01", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(whiteStar, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u91CD\u8BD5!", Toast.LENGTH_SHORT).show();
        }
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = null;
		progressDialog = new DownloadDialog(whiteStar);
		progressDialog.setProgressText("\u6B63\u5728\u63D0\u4EA4\u8BF7\u6C42\u2026");
		progressDialog.show();
	}

	/**
	 * Created anew in each onPreExecute and cancelled only by this task's own onPostExecute.
	 */
	private DownloadDialog progressDialog;
	final WhiteStar whiteStar;
}
