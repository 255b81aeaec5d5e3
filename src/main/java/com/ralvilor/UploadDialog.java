/*
 * Shows the cloud contact list's add menu over the given Context. The by-hand button goes to an
 * UploadClickListener and the close button to a DismissClickListener. The from-phone button is
 * handled by this dialog's own onClick.
 */
package com.ralvilor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorvovex.BaseActivity;
import com.shanghaionstarvc.R;

/**
 * The add menu of the cloud contact list: add a contact by hand, import from the phone's
 * address book, or close.
 */
public final class UploadDialog extends Dialog implements View.OnClickListener {
	public Context context;

	public UploadDialog(Context paramContext) {
		super(paramContext, R.style.dialog);
		// Kept so onClick can reach the owning BaseActivity's handler; built with any other
		// Context, that click throws ClassCastException.
		this.context = paramContext;
		setContentView(R.layout.uploaddialog);
		findViewById(R.id.upload_byhand).setOnClickListener(new UploadClickListener(this));
		findViewById(R.id.upload_fromphone).setOnClickListener(this);
		findViewById(R.id.upload_close).setOnClickListener(new DismissClickListener(this));
	}

	/**
	 * Import from the phone: message 3 to the owner's handler, which prepares the list, opens
	 * UploadFriends and closes this dialog.
	 */
	public final void onClick(View paramView) {
		((BaseActivity) context).handler.sendEmptyMessage(3);
	}
}
