/*
 * Saves the list's first visible position into FriendsCollect each time scrolling comes to rest;
 * positions during a scroll or fling are not saved.
 */
package com.lorvovex;

import android.widget.AbsListView;

final class ScrollPositionListener implements AbsListView.OnScrollListener {
	final FriendsCollect collect;

	ScrollPositionListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onScroll(AbsListView absListView, int i, int j, int k) {
	}

	public void onScrollStateChanged(AbsListView absListView, int i) {
		if (i == SCROLL_STATE_IDLE) {
			collect.firstVisiblePosition = collect.listView
					.getFirstVisiblePosition();
		}
		return;
	}
}
