/*
 * Positive button of the stop-update prompt: it closes the prompt and the download dialog, clears
 * DownloadDialog.isUpdating, and sets the downloader's static cancelled flag.
 */
package com.ralvilor;

import android.content.DialogInterface;

import com.widget.ApkDownloader;

final class ConfirmExitListener implements DialogInterface.OnClickListener {
	final DownloadDialog dialog;

	ConfirmExitListener(DownloadDialog paramDownloadDialog) {
		this.dialog = paramDownloadDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		this.dialog.dismiss();
		DownloadDialog.isUpdating = false;
		ApkDownloader.cancelled = true;
	}
}
