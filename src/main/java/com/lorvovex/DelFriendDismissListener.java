/*
 * Click handler for a delFriend dialog button; it acts only on the DialogInterface passed in and
 * never reads the stored friend.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class DelFriendDismissListener implements DialogInterface.OnClickListener {

	final delFriend friend;
	
	DelFriendDismissListener(delFriend friend) {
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
