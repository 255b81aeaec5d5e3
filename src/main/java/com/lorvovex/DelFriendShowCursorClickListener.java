/*
 * Holds a delFriend and, on a view click, acts only on its nameEdit field.
 */
package com.lorvovex;

import android.view.View;

final class DelFriendShowCursorClickListener implements View.OnClickListener {

	final delFriend friend;
	
	DelFriendShowCursorClickListener(delFriend friend) {
		this.friend = friend;
	}

	/**
	 * Tapping the name field turns its cursor back on.
	 */
	@Override
	public void onClick(View v) {
		// 显示光标
		friend.nameEdit.setCursorVisible(true);
	}
}
