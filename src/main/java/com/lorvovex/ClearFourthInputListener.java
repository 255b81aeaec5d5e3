/*
 * Clears the fourth number field when tapped, hides its call button and marks the form as changed.
 * If that field was the default call, it also refreshes the call buttons.
 */
package com.lorvovex;

import android.view.View;

final class ClearFourthInputListener implements View.OnClickListener {

	final delFriend friend;

	ClearFourthInputListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// 清除第四个按钮
		friend.homeEdit.setText("");
		friend.canDismiss = false;
		friend.callHomeButton.setVisibility(View.INVISIBLE);
		if (friend.callNumberIndex == 4) {
			friend.refreshCallButtons();
		}
	}
}
