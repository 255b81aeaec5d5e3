/*
 * Clears the second number field when tapped, hides its call button and marks the form as changed.
 * If that field was the default call, it also refreshes the call buttons.
 */
package com.lorvovex;

import android.view.View;

final class ClearSecondInputListener implements View.OnClickListener {

	final delFriend friend;
	
	ClearSecondInputListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// 清除第二个按钮
		friend.emailEdit.setText("");
		friend.canDismiss = false;
		friend.callByButton.setVisibility(View.INVISIBLE);
		if (friend.callNumberIndex == 2) {
			friend.refreshCallButtons();
		}
	}
}
