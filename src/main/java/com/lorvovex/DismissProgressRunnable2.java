package com.lorvovex;

final class DismissProgressRunnable2 implements Runnable {

	final delFriend friend;
	
	DismissProgressRunnable2(delFriend friend) {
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
