/*
 * Decline button of the progress dialog. It stops the download through the shared cancel flag,
 * closes the dialog and then ends the process through exitApp.
 */
package com.elvitor.lorvovex.update;

import android.view.View;

final class ProgressCancelListener implements View.OnClickListener {
	final UpdateProgressDialog dialog;

	ProgressCancelListener(UpdateProgressDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		ApkDownloader.cancelled = true;
		this.dialog.dismiss();
		UpdateProgressDialog.exitApp();
	}
}
