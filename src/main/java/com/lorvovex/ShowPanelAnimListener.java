/*
 * Animation listener that makes the overlay view visible as soon as its animation starts, so it
 * shows during the run; HidePanelAnimListener hides it again.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class ShowPanelAnimListener implements
		android.view.animation.Animation.AnimationListener {
	final FriendsCollect collect;

	ShowPanelAnimListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		collect.overlayView.setVisibility(View.VISIBLE);
	}
}
