package com.lorvovex;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

import com.shanghaionstarvc.R;

/**
 * Moves the cursor and updates the title, tab colors and numbered background on each page change.
 */
public class UsehelpActivity$MyOnPageChangeListener implements OnPageChangeListener {
	int pageOneOffset;
	int pageTwoOffset;
	final UsehelpActivity activity;

	public UsehelpActivity$MyOnPageChangeListener(UsehelpActivity activity) {
		super();
		this.activity = activity;
		// Cursor x for each page, fixed when the listener is created. With cursorOffset 0 and
		// tabWidth 360, page 1 sits at 360 and page 2 at 720.
		pageOneOffset = activity.cursorOffset * 2 + activity.tabWidth;
		pageTwoOffset = pageOneOffset * 2;

	}
	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int index) {
		TranslateAnimation animation = null;// 平移动画

		switch (index) {
		case 0: // 卡片1
			// Pages that are not shown are scrolled back to the top.
			activity.note2Scroll.scrollTo(0, 0);
			activity.note3Scroll.scrollTo(0, 0);
			// The image matrix never moves, so each animation starts from currentPage, where the
			// previous animation left the cursor.
			if (activity.currentPage == 1) {
				animation = new TranslateAnimation(pageOneOffset, 0, 0, 0);
			} else if (activity.currentPage == 2) {
				animation = new TranslateAnimation(pageTwoOffset, 0, 0, 0);
			}
			activity.titleView.setText("存储专线");
			activity.saveText.setTextColor(Color.WHITE);
			// Unselected tabs use 0xff89b0ff and the selected tab is white.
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
		activity.currentPage = index;

		animation.setFillAfter(true);// True:图片停在动画结束位置
		animation.setDuration(300);
		activity.cursorView.startAnimation(animation);

	}
}
