/*
 * Runnable that closes delFriend's tip dialog when run, so it can be posted to a handler to close
 * the dialog later.
 */
package com.lorvovex;

final class DismissTipDialogRunnable implements Runnable {

	final delFriend friend;
	
	DismissTipDialogRunnable(delFriend friend) {
		this.friend = friend;
	}

	/**
	 * The dialog is dismissed only while it exists and is showing, so running this repeatedly does
	 * nothing extra.
	 */
	@Override
	public void run() {
		// 取消缓冲区
		if (friend.tipDialog != null && friend.tipDialog.isShowing()) {
			friend.tipDialog.dismiss();
		}
	}
}
