/*
 * Animation listener whose three callbacks do nothing, so an animation given it runs with no
 * effect on the FriendsCollect views.
 */
package com.lorvovex;

import android.view.animation.Animation;

final class NoopAnimListener implements
		android.view.animation.Animation.AnimationListener {
	final FriendsCollect collect;

	NoopAnimListener(FriendsCollect friendsCollect) {
		this.collect = friendsCollect;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
