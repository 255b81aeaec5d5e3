/*
 * On every touch, makes the search box unfocusable and returns false, so the touch is not consumed
 * and normal click handling still runs.
 */
package com.lorvovex;

import android.view.MotionEvent;
import android.view.View;

final class SearchBoxTouchListener implements
		android.view.View.OnTouchListener {
	final FriendsCollect collect;

	SearchBoxTouchListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public boolean onTouch(View v, MotionEvent event) {
		collect.searchBox.setFocusable(false);
		return false;
	}
}
