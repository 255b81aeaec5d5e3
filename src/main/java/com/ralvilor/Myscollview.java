/*
 * ScrollView that takes over a touch only when both its own logic and a VerticalScrollListener
 * gesture detector agree.
 */
package com.ralvilor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes a touch from its children only for a mostly vertical scroll
 * (VerticalScrollListener), so horizontal swipes reach the pager around it.
 */
public class Myscollview extends ScrollView {
	private final GestureDetector detector;

	public Myscollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new VerticalScrollListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Run before the && so the detector sees every event, including the down it needs to judge
		// the gesture.
		boolean vertical = detector.onTouchEvent(ev);
		// The touch is taken only when ScrollView would take it and the detector judged it
		// vertical.
		return super.onInterceptTouchEvent(ev) && vertical;
	}
}
