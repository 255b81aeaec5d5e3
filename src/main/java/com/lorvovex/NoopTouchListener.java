/*
 * Touch listener that does nothing and returns false, so each touch still reaches the view's own
 * handling and click listeners.
 */
package com.lorvovex;

import android.view.MotionEvent;
import android.view.View;

final class NoopTouchListener implements android.view.View.OnTouchListener {
	final FriendsCollect collect;

	NoopTouchListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public boolean onTouch(View v, MotionEvent action) {

		return false;
	}
}
