/*
 * Dialog button handler that only dismisses the dialog it belongs to; the click path never uses
 * the stored WhiteStar.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	CancelDialogListener(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}

	final WhiteStar whiteStar;
}
