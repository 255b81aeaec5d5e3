/*
 * Finishes the delFriend activity when run.
 */
package com.lorvovex;

final class FinishRunnable implements Runnable {

	final delFriend friend;

	FinishRunnable(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void run() {
		friend.finish();
	}
}
