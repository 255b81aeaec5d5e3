/*
 * Runs UpdateProgressDialog.startDownload on an AsyncTask background thread, which keeps the
 * blocking network download off the UI thread.
 */
package com.elvitor.lorvovex.update;

import android.os.AsyncTask;

final class DownloadTask extends AsyncTask {
	final UpdateProgressDialog dialog;
	
	DownloadTask(UpdateProgressDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(Object... params) {
		dialog.startDownload();
		return null;
	}
}
