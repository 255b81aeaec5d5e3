/*
 * Makes the search box start unfocusable with a hidden cursor and installs the focus listener that
 * handles the cursor and search panel.
 */
package com.lorvovex;

final class FocusSetupRunnable implements Runnable {
	final FriendsCollect collect;

	FocusSetupRunnable(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void run() {
		collect.searchBox.setFocusable(false);
		collect.searchBox.setCursorVisible(false);
		collect.searchBox.setOnFocusChangeListener(new SearchFocusChangeListener(this));

	}
}
