/*
 * Negative button of the Back-key confirmation. It closes only the confirmation, so the download
 * and the progress dialog keep running.
 */
package com.elvitor.lorvovex.update;

import android.content.DialogInterface;

final class ExitCancelListener implements android.content.DialogInterface.OnClickListener {
	final UpdateProgressDialog dialog;

	ExitCancelListener(UpdateProgressDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
	}

}
