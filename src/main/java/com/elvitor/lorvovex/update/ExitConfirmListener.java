/*
 * Positive button of the Back-key confirmation. It closes both dialogs and sets the shared cancel
 * flag, which stops the read loop and deletes the partial file.
 */
package com.elvitor.lorvovex.update;

import android.content.DialogInterface;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	final UpdateProgressDialog dialog;

	ExitConfirmListener(UpdateProgressDialog dialog) {
		this.dialog = dialog;		
	}

	public final void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
		this.dialog.dismiss();
		ApkDownloader.cancelled = true;
	}	  
}
