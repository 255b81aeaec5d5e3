/*
 * Shows three help pages in a ViewPager, with three tab labels and a cursor image that slides
 * under the selected label. onCreate takes the starting page from the "page" extra and sets the
 * title, highlighted label and page background for it. It also sizes the cursor to a third of the
 * screen width and inflates the three note layouts into the pager. MyOnPageChangeListener keeps
 * the title, label colours, background, scroll positions and cursor in step on each page change,
 * and currentPage holds the page the cursor was last moved to. onDestroy recycles the background
 * bitmap decoded in onCreate.
 */
package com.lorvovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilor.Myscollview;
import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class UsehelpActivity extends BaseActivity {
	private Button backButton;

	private List<View> pages;// 存放三个界面插图的集合

 

	private LinearLayout rootLayout;
	/**
	 * Page from the "page" extra; it stays 0 when the intent has no extras or lacks that key.
	 */
	private int initialPage = 0;

	ViewPager viewPager;
	TextView titleView;
	TextView saveText, uploadText, dialText;
	ImageView cursorView, pageBg;
	/**
	 * Both are set in onCreate before MyOnPageChangeListener is built, because its constructor
	 * reads them to precompute the cursor positions.
	 */
	int cursorOffset = 0;
	int tabWidth;

	Myscollview note1Scroll;
	Myscollview note2Scroll;
	Myscollview note3Scroll;

	/**
	 * Page the cursor currently sits under; onPageSelected reads it to choose the animation's
	 * start and then overwrites it.
	 */
	int currentPage = 0;

 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_help);
		Intent activityStartIntent = getIntent();
		if (activityStartIntent!= null) {
			Bundle bundle=activityStartIntent.getExtras();
			if (bundle != null) {
				initialPage = bundle.getInt("page");
			}
		}

		backButton = (Button) this.findViewById(R.id.use_help_back);
		titleView = (TextView) findViewById(R.id.usehelptitle);

		cursorView = (ImageView) findViewById(R.id.cursor);
		viewPager = (ViewPager) findViewById(R.id.use_help_viewpager);
		rootLayout = (LinearLayout) findViewById(R.id.totalBG);
		saveText = (TextView) findViewById(R.id.txt_save);
		uploadText = (TextView) findViewById(R.id.txt_upload);
		dialText = (TextView) findViewById(R.id.txt_dial);
		pageBg = (ImageView) findViewById(R.id.pageBg);
		// Only values 0 to 2 set a title, highlight a label and choose a background; any other
		// value leaves them as the layout defines them.
		switch (initialPage) {
		case 0:
			titleView.setText("存储专线");
			saveText.setTextColor(Color.WHITE);
			pageBg.setBackgroundResource(R.drawable.bg_number_1);
			viewPager.bringToFront();
			break;
		case 1:
			titleView.setText("上传联系人");
			uploadText.setTextColor(Color.WHITE);			
			pageBg.setBackgroundResource(R.drawable.bg_number_2);
			viewPager.bringToFront();
			break;
		case 2:
			titleView.setText("语音拨号");
			dialText.setTextColor(Color.WHITE);		
			pageBg.setBackgroundResource(R.drawable.bg_number_3);
			viewPager.bringToFront();
			break;
		default:
			break;

		}


		backButton.setOnClickListener(new FinishActivityClickListener(this));



		/**
		 * 配置背景
		 */
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// The stream is closed right after decoding. onDestroy relies on this background being a
		// BitmapDrawable when it recycles the bitmap.
		InputStream is = this.getResources().openRawResource(R.drawable.yemianbg);
		Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		rootLayout.setBackgroundDrawable(new BitmapDrawable(bmp));
		Log.i("YujiaAssistant", "特别提示设置背景成功");
		cursorView = (ImageView) findViewById(R.id.cursor);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;

		// On a screen 1080 pixels wide, tabWidth is 360 and cursorOffset is (360 - 360) / 2 = 0.
		// Because tabWidth is exactly screenW / 3, the offset is 0 for any width.
		tabWidth = screenW / 3;
		cursorOffset = (screenW / 3 - tabWidth) / 2;

		ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
		lp.width = tabWidth;
		cursorView.setLayoutParams(lp);

		/**
		 * 让游标初始化时处于正确位置
		 */
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);// 设置动画初始位置

		// 使用说明 滚动页
		pages = new ArrayList<View>();

		LayoutInflater inflater = getLayoutInflater();
		pages.add(inflater.inflate(R.layout.note1, null));
		pages.add(inflater.inflate(R.layout.note2, null));
		pages.add(inflater.inflate(R.layout.note3, null));



		// These scroll views are kept so each page change can scroll the hidden pages back to the
		// top.
		note1Scroll = (Myscollview) pages.get(0).findViewById(R.id.note1scroll);
		note2Scroll = (Myscollview) pages.get(1).findViewById(R.id.note2scroll);
		note3Scroll = (Myscollview) pages.get(2).findViewById(R.id.note3scroll);

		viewPager.setAdapter(new MyPagerAdapter(this, pages));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		viewPager.setClickable(true);
		viewPager.setCurrentItem(initialPage);
		// currentPage is aligned with the starting page so later page changes animate the cursor
		// from that page's position.
		currentPage=initialPage;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The background is detached from the layout before its bitmap is recycled.
		BitmapDrawable bmpDraw = (BitmapDrawable) rootLayout.getBackground();
		rootLayout.setBackgroundResource(0);
		bmpDraw.setCallback(null);
		bmpDraw.getBitmap().recycle();
		Log.i("YujiaAssistant", "特别提示销毁背景成功");
	}

 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Serves pre-inflated views from the list, so each position always maps to the same view
	 * object. instantiateItem adds that view to the pager and returns it as the page key,
	 * destroyItem removes it, and isViewFromObject therefore matches by identity.
	 */
	public static class MyPagerAdapter extends PagerAdapter {
		public List<View> pageViews;
		final UsehelpActivity activity;
		public MyPagerAdapter(UsehelpActivity activity,List pageViews) {
			super();
			this.activity=activity;
			this.pageViews = pageViews;
		}
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		public void finishUpdate(View container) {

		}

		public int getCount() {
			return pageViews.size();
		}

		public Object instantiateItem(View container, int position) {
			switch (position) {
			case 1:
				pageViews.get(position);
				break;
			}
			((ViewPager) container).addView(pageViews.get(position), 0);
			return pageViews.get(position);
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View container) {

		}

	}

	/**
	 * Precomputes the cursor's x positions: page 0 sits at cursorOffset, page 1 at pageOneOffset =
	 * 2 × cursorOffset + tabWidth, and page 2 at twice that. With tabWidth 360 and cursorOffset 0,
	 * these are 0, 360 and 720.
	 */
	public static class MyOnPageChangeListener implements OnPageChangeListener {
		int pageOneOffset;
		int pageTwoOffset;
		final UsehelpActivity activity;

		public MyOnPageChangeListener(UsehelpActivity activity) {
			super();
			this.activity = activity;
			pageOneOffset = activity.cursorOffset * 2 + activity.tabWidth;
			pageTwoOffset = pageOneOffset * 2;

		}
		public void onPageScrollStateChanged(int state) {

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * For the newly selected page it scrolls the other two pages to the top and builds a
		 * translation from the cursor's old position (found from currentPage) to the new one. It
		 * then updates the title, label colours and background, records the page, and runs the
		 * animation for 300 ms.
		 */
		public void onPageSelected(int index) {
			TranslateAnimation animation = null;// 平移动画

			switch (index) {
			case 0: // 卡片1
				activity.note2Scroll.scrollTo(0, 0);
				activity.note3Scroll.scrollTo(0, 0);
				if (activity.currentPage == 1) {
					animation = new TranslateAnimation(pageOneOffset, 0, 0, 0);
				} else if (activity.currentPage == 2) {
					animation = new TranslateAnimation(pageTwoOffset, 0, 0, 0);
				}
				activity.titleView.setText("存储专线");
				activity.saveText.setTextColor(Color.WHITE);
				// Unselected labels use the colour 0xff89b0ff, and the selected label is white.
				activity.dialText.setTextColor(0xff89b0ff);
				activity.uploadText.setTextColor(0xff89b0ff);
				activity.pageBg.setBackgroundResource(R.drawable.bg_number_1);	
				activity.viewPager.bringToFront();
				break;
			case 1: // 卡片2
				activity.note1Scroll.scrollTo(0, 0);
				activity.note3Scroll.scrollTo(0, 0);
				if (activity.currentPage == 0) {
					animation = new TranslateAnimation(activity.cursorOffset, pageOneOffset, 0, 0);
				} else if (activity.currentPage == 2) {
					animation = new TranslateAnimation(pageTwoOffset, pageOneOffset, 0, 0);
				}
				activity.titleView.setText("上传联系人");
				activity.saveText.setTextColor(0xff89b0ff);
				activity.dialText.setTextColor(0xff89b0ff);
				activity.uploadText.setTextColor(Color.WHITE);
				activity.pageBg.setBackgroundResource(R.drawable.bg_number_2);
				activity.viewPager.bringToFront();
				break;
			case 2: // 卡片3
				activity.note1Scroll.scrollTo(0, 0);
				activity.note2Scroll.scrollTo(0, 0);
				if (activity.currentPage == 0) {
					animation = new TranslateAnimation(activity.cursorOffset, pageTwoOffset, 0, 0);
				} else if (activity.currentPage == 1) {
					animation = new TranslateAnimation(pageOneOffset, pageTwoOffset, 0, 0);
				}
				activity.titleView.setText("语音拨号");
				activity.saveText.setTextColor(0xff89b0ff);
				activity.dialText.setTextColor(Color.WHITE);
				activity.uploadText.setTextColor(0xff89b0ff);
				activity.pageBg.setBackgroundResource(R.drawable.bg_number_3);
				activity.viewPager.bringToFront();
				break;
			}
			// Recorded so the next selection starts its animation from this page's position.
			activity.currentPage = index;

			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			activity.cursorView.startAnimation(animation);

		}
	}
}
