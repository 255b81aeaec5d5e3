/*
 * Gesture listener that reports a scroll as handled only when the movement is mostly vertical.
 */
package com.ralvilor;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {
	final Myscollview scrollView;

	VerticalScrollListener(Myscollview paramMyscollview) {
		this.scrollView = paramMyscollview;
	}

	public final boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		// With distanceX 3 and distanceY -5, this returns true because 5 > 3; equal magnitudes
		// return false.
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
