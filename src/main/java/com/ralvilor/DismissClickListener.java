/*
 * Click handler that only dismisses the UploadDialog it was constructed with.
 */
package com.ralvilor;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final UploadDialog dialog;

	DismissClickListener(UploadDialog paramUploadDialog) {
		this.dialog = paramUploadDialog;
	}

	public final void onClick(View paramView) {
		dialog.dismiss();
	}
}
