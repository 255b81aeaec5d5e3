/*
 * Uploads FirstUpload's contacts in the background through ContactUtils.uploadContacts, then
 * closes the loading dialog and replaces FirstUpload with FirstuploadReply. The reply screen gets
 * the contact total as titlecount and FirstUpload.count as failureConunt. Varargs passed to
 * execute are ignored, because the list is read from firstUpload.contacts.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.elvitor.contactsync.ContactUtils;

final class UploadTask extends AsyncTask<Object, Void, Void> {
	final FirstUpload firstUpload;

	UploadTask(FirstUpload firstUpload) {
		this.firstUpload = firstUpload;
	}

	@Override
	protected final Void doInBackground(final Object... contacts) {

			ContactUtils
					.uploadContacts(firstUpload, firstUpload.contacts);

		return null;
	}

	protected final void onPostExecute(final Void status) {
      
		super.onPostExecute(status);
		if (firstUpload.loadingDialog != null && firstUpload.loadingDialog.isShowing()) {
			firstUpload.loadingDialog.dismiss();
		}
			Intent intent=new Intent(firstUpload,FirstuploadReply.class);
			Log.i("WhiteStar", "titlecount:"+firstUpload.contacts.size());
			intent.putExtra("titlecount", firstUpload.contacts.size());
			intent.putExtra("failureConunt", firstUpload.count);
			Log.i("WhiteStar", "failureConunt:"+firstUpload.count);
			firstUpload.startActivity(intent);
			// finish runs after startActivity, so the reply screen takes FirstUpload's place.
			firstUpload.finish();
		
	}

}
