/*
 * Click handler for the progress dialog's confirm button that does nothing, so pressing that
 * button has no effect.
 */
package com.elvitor.lorvovex.update;

import android.view.View;

final class ProgressNoopListener implements View.OnClickListener {
	
	final UpdateProgressDialog dialog;

	ProgressNoopListener(UpdateProgressDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
	}
}
