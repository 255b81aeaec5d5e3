/*
 * Calls DownloadDialog.startDownload inside doInBackground on an AsyncTask worker; the argument is
 * ignored and the result is always null.
 */
package com.ralvilor;

import android.os.AsyncTask;

final class StartDownloadTask extends AsyncTask {
	final DownloadDialog dialog;

	StartDownloadTask(DownloadDialog paramDownloadDialog) {
		this.dialog = paramDownloadDialog;
	}

	protected final Object doInBackground(Object... paramVarArgs) {
		this.dialog.startDownload();
		return null;
	}
}
