/*
 * Delayed step posted by SearchFocusChangeListener: if the search panel is not on screen, makes it
 * visible and plays searchShowAnim on the search bar.
 */
package com.lorvovex;

import android.view.View;

final class ShowSearchRunnable implements Runnable {
	final SearchFocusChangeListener listener;

	ShowSearchRunnable(SearchFocusChangeListener focusListener) {
		listener = focusListener;
	}

	public void run() {
		if (!listener.runnable.collect.searchPanel.isShown()) {
			listener.runnable.collect.searchPanel.setVisibility(View.VISIBLE);
			listener.runnable.collect.searchBar.startAnimation(listener.runnable.collect.searchShowAnim);
		}
	}
}
