/*
 * Lays its children out side by side, each the layout's size, and scrolls between them as pages. A
 * drag moves the content with the finger; releasing snaps to a page by fling speed or by which
 * page is mostly in view. snapToScreen animates through the Scroller, computeScroll steps that
 * animation frame by frame, and the listener hears only real page changes.
 */
package com.ralvilor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontally paged layout: its children are pages side by side, each as wide as the layout. A
 * horizontal swipe or snapToScreen moves to a page, and each page reached goes to the
 * ScreenChangeListener.
 */
public class ScrollLayout extends ViewGroup {
	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private float lastX;
	private int currentScreen;
	private ScreenChangeListener listener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setScreenChangeListener(ScreenChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every child is forced to exactly the layout's own size, whatever it asked for.
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		if (changed) {// a page chosen before the first layout shows at once
			scroller.abortAnimation();
			scrollTo(currentScreen * width, 0);
		}
	}

	public void snapToScreen(int screen) {
		// Clamped to a real page: -1 becomes 0, and with no children the target is 0.
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		scroller.startScroll(getScrollX(), 0, screen * getWidth() - getScrollX(), 0);
		invalidate();
		// The listener hears only a page change; snapping back to the same page scrolls without a
		// callback.
		if (screen != currentScreen) {
			currentScreen = screen;
			if (listener != null)
				listener.onScreenChanged(screen);
		}
	}

	@Override
	public void computeScroll() {
		// The framework calls this while drawing; each call moves one step and asks for another
		// redraw until the Scroller finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	/** Takes the touch from the pages once it moves sideways further than the touch slop. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			lastX = ev.getX();
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - lastX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - x), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Units of 1000 give pixels per second; a positive value means the finger moved right,
			// toward the previous page.
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			// a quick fling turns one page; a slow drag stops at the page mostly in view
			if (velocity > 600)
				snapToScreen(currentScreen - 1);
			else if (velocity < -600)
				snapToScreen(currentScreen + 1);
			else
				snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
			// Recycled and nulled so the next gesture obtains a fresh tracker.
			velocityTracker.recycle();
			velocityTracker = null;
		}
		// Updated on every event, so each move scrolls only by the distance since the previous
		// event.
		lastX = x;
		// Always true, so this view keeps receiving the rest of the gesture.
		return true;
	}
}
