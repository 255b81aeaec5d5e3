/*
 * Draws 27 index letters in equal horizontal bands down the view and maps each touch's y to a
 * band. The listener is called only when the band under the finger changes. Lifting or cancelling
 * resets the remembered band, so the same letter fires again on the next touch.
 */
package com.ralvilor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The index bar beside a contact list: A to Z, then #, top to bottom. Touching or sliding over it
 * reports each new letter under the finger to its LetterTouchListener.
 */
public class UploadLetterListView extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LetterTouchListener listener;
	/**
	 * Index of the band last reported, or -1 between touches.
	 */
	private int touched = -1;

	public UploadLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff2b4a6f);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSideBarListener(LetterTouchListener listener) {
		this.listener = listener;
	}

	protected void onDraw(Canvas canvas) {
		float step = getHeight() / (float) LETTERS.length();
		// Text is sized to 80% of the smaller of band height and view width, so letters fit both
		// ways.
		paint.setTextSize(Math.min(step, getWidth()) * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, step * (i + 0.8f), paint);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Example: with a height of 540, y = 510 gives 510 * 27 / 540 = 25.5, truncated to 25,
		// "Z". A y above or below the view falls outside 0..26 and is ignored.
		int i = (int) (event.getY() * LETTERS.length() / getHeight());
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touched = -1;
		} else if (i != touched && i >= 0 && i < LETTERS.length()) {
			touched = i;
			if (listener != null) {
				listener.onLetterTouched(LETTERS.substring(i, i + 1));
			}
		}
		// Always consumes the event so the view keeps receiving the MOVE events of a slide.
		return true;
	}
}
