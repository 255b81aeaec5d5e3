/*
 * Callback interface that a letter side bar uses to report touches.
 */
package com.ralvilor;

public abstract interface LetterTouchListener {
	/**
	 * Callback with a single method that receives the index letter now under the finger.
	 */
	public abstract void onLetterTouched(String letter);
}
