/*
 * Decline button of UpdateInfoDialog. If a listener is set, it reports false and the dialog's
 * position to it, then closes the dialog.
 */
package com.elvitor.lorvovex.update;

import android.view.View;

final class UpdateInfoCancelListener implements View.OnClickListener {
	final UpdateInfoDialog dialog;

	UpdateInfoCancelListener(UpdateInfoDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		if (this.dialog.listener != null){
			this.dialog.listener.onResult(false, this.dialog.position);
		}
		this.dialog.dismiss();
	}
}
