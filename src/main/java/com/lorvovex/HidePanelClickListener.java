/*
 * On click, stops any running panel animation, marks the panel hidden, removes the bottom panel at
 * once without animating, then hides the search.
 */
package com.lorvovex;

import android.view.View;

final class HidePanelClickListener implements
		android.view.View.OnClickListener {
	final FriendsCollect collect;

	HidePanelClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View view) {
		collect.panelView.clearAnimation();
		collect.panelShown = false;
		collect.bottomPanel.setVisibility(View.GONE);
		collect.hideSearch();
		
	}
}
