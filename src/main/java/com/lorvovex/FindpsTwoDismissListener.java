/*
 * Dialog button handler that only dismisses the dialog it is attached to; the handler never uses
 * the stored FindpsTwo reference.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class FindpsTwoDismissListener implements DialogInterface.OnClickListener{
	final FindpsTwo findPsTwo;

	FindpsTwoDismissListener(FindpsTwo findPsTwo) {
		this.findPsTwo = findPsTwo;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}


}
