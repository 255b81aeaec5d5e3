/*
 * On click, shows the FriendsCollect menu dialog, which CollectHandler dismisses after opening the
 * upload screen.
 */
package com.lorvovex;

import android.view.View;

final class ShowMenuClickListener implements
		android.view.View.OnClickListener {
	final FriendsCollect collect;

	ShowMenuClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View view) {
		collect.menuDialog.show();

	}
}
