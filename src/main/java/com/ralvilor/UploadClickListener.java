/*
 * Click handler that dismisses the UploadDialog and then starts the LocalUploadFriend activity.
 */
package com.ralvilor;

import android.content.Intent;
import android.view.View;

import com.lorvovex.LocalUploadFriend;

final class UploadClickListener implements View.OnClickListener {
	final UploadDialog dialog;

	UploadClickListener(UploadDialog paramUploadDialog) {
		this.dialog = paramUploadDialog;
	}

	public final void onClick(View paramView) {
		dialog.dismiss();
		Intent localIntent = new Intent();
		// Uses the dialog's stored context; dismissing first does not clear that field, so it is
		// still usable here.
		localIntent.setClass(dialog.context, LocalUploadFriend.class);
		dialog.context.startActivity(localIntent);
	}
}
