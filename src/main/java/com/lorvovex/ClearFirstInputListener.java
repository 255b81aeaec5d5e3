/*
 * Clears the first number field when tapped, hides its call button and marks the form as changed.
 * If that field was the default call, it also refreshes the call buttons.
 */
package com.lorvovex;

import android.view.View;

final class ClearFirstInputListener implements View.OnClickListener {

	final delFriend friend;

	ClearFirstInputListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// 清除第一个输入按钮
		friend.phoneEdit.setText("");
		friend.canDismiss = false;
		friend.callMobileButton.setVisibility(View.INVISIBLE);
		if (friend.callNumberIndex == 1) {
			friend.refreshCallButtons();
		}
	}
}
