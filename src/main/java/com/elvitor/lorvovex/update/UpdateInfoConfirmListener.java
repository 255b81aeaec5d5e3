/*
 * Confirm button of UpdateInfoDialog. If a listener is set, it reports true and the dialog's
 * position to it, then closes the dialog.
 */
package com.elvitor.lorvovex.update;

import android.view.View;

final class UpdateInfoConfirmListener implements View.OnClickListener {
	final UpdateInfoDialog dialog;

	UpdateInfoConfirmListener(UpdateInfoDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		if (this.dialog.listener != null){
			this.dialog.listener.onResult(true, this.dialog.position);
		}
		this.dialog.dismiss();
	}
}
