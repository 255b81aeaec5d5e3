/*
 * Animation listener that hides the bottom panel only when the animation ends, so the panel stays
 * visible while it plays; start and repeat do nothing.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class HideCloseAnimListener implements
		android.view.animation.Animation.AnimationListener {
	final FriendsCollect collect;

	HideCloseAnimListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onAnimationEnd(Animation animation) {
		collect.bottomPanel.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
