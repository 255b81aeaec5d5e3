/*
 * Runnable with an empty body; SearchFocusChangeListener posts it when the search box loses focus.
 */
package com.lorvovex;

final class NoopRunnable implements Runnable {
	final SearchFocusChangeListener listener;

	NoopRunnable(SearchFocusChangeListener focusListener) {
		listener = focusListener;
	}

	public void run() {
	}
}
