/*
 * Animation listener that sets the overlay view to GONE once its animation ends, leaving it
 * visible for the whole run; start and repeat do nothing.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelAnimListener implements android.view.animation.Animation.AnimationListener {
	final FriendsCollect collect;

	HidePanelAnimListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onAnimationEnd(Animation animation) {
		collect.overlayView.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
