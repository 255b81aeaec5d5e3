/*
 * Note page that shows a full-color background from a raw resource and recycles it in onDestroy.
 * Every touch goes to a gesture detector through dispatchTouchEvent. A rightward fling opens
 * Noteupload and finishes this page. The back key sets WhiteStar.noPage to 1 and finishes the
 * page.
 */
package com.lorvovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;

public class SongDial extends BaseActivity implements GestureDetector.OnGestureListener{
	private LinearLayout storeLayout;
	private Button mainButton;

	
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note3);

		storeLayout = (LinearLayout) findViewById(R.id.store);

		// The activity itself is the listener, so flings arrive in onFling below.
		gestureDetector = new GestureDetector(this);
		
		mainButton = (Button) findViewById(R.id.mainpage);

		mainButton.setOnClickListener(new SongDialCloseListener(this));
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is = this.getResources().openRawResource(R.drawable.yemianbg);

		// The decoded bitmap stays the layout background until onDestroy; the stream is closed
		// right after decoding, and a failure to close it is only printed.
		Bitmap mBitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		BitmapDrawable bmpDraw = new BitmapDrawable(mBitmap);

		storeLayout.setBackgroundDrawable(bmpDraw);

		Log.i("YujiaAssistant", "特别提示设置背景成功");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The drawable is read before the background is cleared, and the bitmap is recycled only
		// after the view has dropped it.
		BitmapDrawable bmpDraw = (BitmapDrawable) storeLayout.getBackground();
		storeLayout.setBackgroundResource(0);
		bmpDraw.setCallback(null);
		bmpDraw.getBitmap().recycle();
		Log.i("YujiaAssistant", "特别提示销毁背景成功");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Sets the shared page marker to 1 before closing; the event still goes on to super.
			WhiteStar.noPage = 1;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeding the detector here, before the views, lets swipes that start on the button still
		// be seen.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * Only delegates to super, so back handling stays in onKeyDown.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
	  return false;
	 }
	
	/**
	 * The rightward rule needs more than 100 px of horizontal travel, more than 600 px/s of
	 * horizontal speed and less than 150 px of vertical drift. Example: x from 100 to 250,
	 * velocityX 800 and a vertical drift of 20 give 150>100, 800>600 and 20<150, so the page opens
	 * Noteupload.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 从右向左滑动
		if ((e1.getX() - e2.getX() > 150 && Math.abs(velocityX) > 600)) {
			
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 600 && Math.abs(e1.getY()-e2.getY())<150) {

			storeLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_right_out));
			startActivity(new Intent(this, Noteupload.class));
		
			finish();
		}
		// Returns false in every case, whether or not a page was opened.
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}
}
