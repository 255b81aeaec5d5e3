/*
 * Dismisses the activity's tipDialog on a dialog button click, whichever dialog or button raised
 * the click.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

	final delFriend friend;
	
	CloseDialogListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		friend.tipDialog.dismiss();
	}
}
