/*
 * One of three swipeable note pages, shown with a full-color background decoded from a raw
 * resource that onDestroy recycles. A gesture detector receives every touch through
 * dispatchTouchEvent. A horizontal fling to the left opens SongDial and a fling to the right opens
 * StoreHelp, and each fling finishes this page. The back key sets WhiteStar.noPage to 1 and
 * finishes the page.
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

public class Noteupload extends BaseActivity implements GestureDetector.OnGestureListener{
	private LinearLayout storeLayout;
	private Button mainButton;

	
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note2);

		storeLayout = (LinearLayout) findViewById(R.id.store);

		mainButton = (Button) findViewById(R.id.mainpage);
		
		// The activity itself is the listener, so flings arrive in onFling below.
		gestureDetector = new GestureDetector(this);

		mainButton.setOnClickListener(new NoteuploadClickListener(this));

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is = this.getResources().openRawResource(R.drawable.yemianbg);

		// The decoded bitmap becomes the layout background until onDestroy recycles it. The stream
		// is closed right after decoding, and a failure to close it is only printed.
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

		// The cast assumes the background is still the BitmapDrawable set in onCreate. The
		// drawable is read before the background is cleared and is recycled only after the view
		// has dropped it, so the view never draws a recycled bitmap.
		BitmapDrawable bmpDraw = (BitmapDrawable) storeLayout.getBackground();
		storeLayout.setBackgroundResource(0);
		bmpDraw.setCallback(null);
		bmpDraw.getBitmap().recycle();
		Log.i("YujiaAssistant", "特别提示销毁背景成功");
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Sets the shared page marker to 1 before closing; the key event still goes on to
			// super.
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
		// Every touch goes to the detector before the views get it, so a swipe that starts on the
		// button is still seen.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	@Override
	 public boolean onDown(MotionEvent e) {
	  return false;
	 }
	/**
	 * A fling counts only when the horizontal travel exceeds 100 px, the horizontal speed exceeds
	 * 600 px/s and the vertical drift stays under 150 px. Example: x from 500 to 350, velocityX
	 * -900 and a vertical drift of 40 give 150>100, 900>600 and 40<150, so the page opens
	 * SongDial.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 从右向左滑动
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 600 && Math.abs(e1.getY()-e2.getY())<150) {
			storeLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_left_out));
			startActivity(new Intent(this, SongDial.class));
		
			finish();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 600 && Math.abs(e1.getY()-e2.getY())<150) {

			storeLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.slide_right_out));
			startActivity(new Intent(this, StoreHelp.class));
		
			finish();
		}
		// Returns false in every case, whether or not a page was opened.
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

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
