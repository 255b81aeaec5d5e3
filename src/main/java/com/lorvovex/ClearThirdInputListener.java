/*
 * Clears the third number field when tapped, hides its call button and marks the form as changed.
 * If that field was the default call, it also refreshes the call buttons.
 */
package com.lorvovex;

import android.view.View;

final class ClearThirdInputListener implements View.OnClickListener {

	final delFriend friend;

	ClearThirdInputListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// 清除第三个按钮
		friend.workEdit.setText("");
		friend.canDismiss = false;
		friend.callWorkButton.setVisibility(View.INVISIBLE);
		if (friend.callNumberIndex == 3) {
			friend.refreshCallButtons();
		}
	}
}
