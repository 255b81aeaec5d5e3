/*
 * Negative button of the stop-update prompt: it closes only the prompt and leaves the download
 * dialog and every flag unchanged.
 */
package com.ralvilor;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnClickListener {
	final DownloadDialog dialog;

	CancelExitListener(DownloadDialog paramDownloadDialog) {
		this.dialog = paramDownloadDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
