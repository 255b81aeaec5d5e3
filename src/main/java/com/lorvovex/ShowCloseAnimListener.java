/*
 * Animation listener that makes the bottom panel visible only when its animation ends, so the
 * panel appears after it finishes; start and repeat do nothing.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class ShowCloseAnimListener implements
		android.view.animation.Animation.AnimationListener {
	final FriendsCollect collect;

	ShowCloseAnimListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onAnimationEnd(Animation animation) {
		collect.bottomPanel.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
