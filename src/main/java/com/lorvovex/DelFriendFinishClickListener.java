/*
 * View click handler bound to a delFriend screen; a click closes that activity.
 */
package com.lorvovex;

import android.view.View;

final class DelFriendFinishClickListener implements View.OnClickListener {

	final delFriend friend;
	
	DelFriendFinishClickListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// This finishes the activity at once, and nothing entered is saved.
		friend.finish();
	}
}
