package com.lorvovex;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final delFriend friend;
	
	DismissDialogListener2(delFriend friend) {
		this.friend = friend;
	}

	/**
	 * This only closes the dialog; no task is started or cancelled.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 取消删除按钮
		arg0.dismiss();
	}
}
