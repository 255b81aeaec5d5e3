/*
 * Handles the positive button of a confirmation dialog: action 1 starts a new DeleteFriendTask,
 * action 2 starts a new EditContactTask, and any other value does nothing.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class DialogActionListener implements DialogInterface.OnClickListener {

	final delFriend friend;
	private final int action;

	DialogActionListener(delFriend delFriend, int action) {
		this.friend = delFriend;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 不取消删除按钮
		if (action == 1) {
			// A task of the same kind that is still held is cancelled first, so only the newest
			// request occupies the field.
			if (friend.deleteTask != null) {
				friend.deleteTask.cancel(true);
				friend.deleteTask = null;
			}
			friend.deleteTask = new DeleteFriendTask(friend);
			friend.deleteTask.execute();
		} else if (action == 2) {
			if (friend.collectTask != null) {
				friend.collectTask.cancel(true);
				friend.collectTask = null;
			}
			friend.collectTask = new EditContactTask(friend);
			friend.collectTask.execute();
		}
	}
}
