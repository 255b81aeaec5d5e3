package com.lorvovex;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves a fixed list of pre-inflated views. Each view is its own key, which isViewFromObject
 * checks by identity.
 */
public class UsehelpActivity$MyPagerAdapter extends PagerAdapter {
	public List<View> pageViews;
	final UsehelpActivity activity;
	public UsehelpActivity$MyPagerAdapter(UsehelpActivity activity,List pageViews) {
		super();
		this.activity=activity;
		this.pageViews = pageViews;
	}
	/**
	 * The view is removed, not discarded, so instantiateItem can add it back when the page
	 * returns.
	 */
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
