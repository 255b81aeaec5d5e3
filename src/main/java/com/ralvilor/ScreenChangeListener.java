/*
 * Callback interface that ScrollLayout calls when its page changes.
 */
package com.ralvilor;

public abstract interface ScreenChangeListener {
	/**
	 * Callback with a single method that receives the index of the page now shown.
	 */
	public abstract void onScreenChanged(int screen);
}
