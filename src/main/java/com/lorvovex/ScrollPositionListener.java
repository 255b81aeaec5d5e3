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
		if (i == 0) {
			collect.firstVisiblePosition = collect.listView
					.getFirstVisiblePosition();
		}
		return;
	}
}
