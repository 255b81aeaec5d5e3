package com.lorvovex;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {

	final delFriend friend;
	
	FinishClickListener2(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// This finishes the activity at once, and nothing entered is saved.
		friend.finish();
	}
}
