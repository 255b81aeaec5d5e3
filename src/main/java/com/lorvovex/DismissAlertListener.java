/*
 * Dialog button handler that just dismisses its dialog; the stored WhiteStar is not used on the
 * click path.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class DismissAlertListener implements DialogInterface.OnClickListener {

	DismissAlertListener(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}

	final WhiteStar whiteStar;
}
