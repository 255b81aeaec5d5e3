/*
 * Click handler that flips FriendsCollect's panel between shown and hidden and starts the matching
 * animation on the panel view.
 */
package com.lorvovex;

import android.view.View;

final class FoldToggleClickListener implements
		android.view.View.OnClickListener {
	final FriendsCollect collect;

	FoldToggleClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View view) {
		// The flag flips at the tap, not when the animation ends, so a tap during an animation
		// starts the opposite one.
		if (collect.panelShown) {
			collect.panelShown = false;
			collect.panelView.startAnimation(collect.hideAnim);
		} else {
			collect.panelShown = true;
			collect.panelView.startAnimation(collect.showAnim);
		}
	}
}
