package com.ralvilor;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {
	final Myscollview scrollView;

	VerticalScrollListener(Myscollview paramMyscollview) {
		this.scrollView = paramMyscollview;
	}

	public final boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		// Claims the scroll only when the vertical distance is larger than the horizontal one.
		// Equal distances are not claimed.
		return Math.abs(paramFloat2) > Math.abs(paramFloat1);
	}
}
