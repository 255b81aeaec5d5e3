/*
 * Touch handler that sets contactTouchState to 1 while WhiteStar is on page 1. It then forwards
 * every event to the gesture helper's detector, whose return value decides whether the touch is
 * consumed.
 */
package com.lorvovex;

import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements android.view.View.OnTouchListener {

	GestureTouchListener(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (whiteStar.currentPage == 1) {
            whiteStar.contactTouchState = 1;
        }
		return whiteStar.gestureHelper.getDetector().onTouchEvent(motionevent);
	}
	final WhiteStar whiteStar;
}
