/*
 * On click, only while the bottom panel is on screen, flips panelShown and animates panelView with
 * showAnim or hideAnim to match; otherwise the click does nothing.
 */
package com.lorvovex;

import android.view.View;

final class TogglePanelIfShownListener implements android.view.View.OnClickListener {
	final FriendsCollect collect;

	TogglePanelIfShownListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View search) {
		if (collect.bottomPanel.isShown()) {
			if (collect.panelShown) {
				collect.panelShown = false;
				collect.panelView.startAnimation(collect.hideAnim);
			} else {
				collect.panelShown = true;
				collect.panelView.startAnimation(collect.showAnim);
			}
		} 
		
	}
}
