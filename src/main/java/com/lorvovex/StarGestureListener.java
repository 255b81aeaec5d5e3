/*
 * Turns touches on the main menu into page changes among pages 0, 1 and 2, held in currentPage,
 * and into the contact check. onTouch forwards every event to a GestureDetector that calls back
 * into this object. A fling whose horizontal travel exceeds layoutWidth moves one page left or
 * right, plays that page's animation and updates the tab images and text colours. Any other fling,
 * or a confirmed single tap, on page 1 while contactTouchState is 1 starts a ContactsCheckTask
 * once.
 */
package com.lorvovex;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.shanghaionstarvc.R;
import com.elvitor.ApplicationManager.ApplicationEx;

/**
 * 主菜单页的手势监听器
 */
final class StarGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	final WhiteStar star;// 运行主界面的引用
	GestureDetector detector;// 创建手势探测器
	Context context;// 获得上下文

	public StarGestureListener(WhiteStar s, Context context) {
		this.star = s;
		// The detector has to exist before the first touch, because onTouch passes every event to
		// it.
		detector = new GestureDetector(context, this);// 获得当前上下文和监听类，创建手势监听类
		this.context = context;// 创建全局上下文
	}

	public GestureDetector getDetector() {// 获得手势监听对象
		return detector;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {// 重写的手势触屏监听
		// The detector's result is returned as the view's answer to whether the touch was
		// consumed.
		return detector.onTouchEvent(event);// 监听到触屏事件后让手势监听器响应
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {// 重写的手势监听的onFling函数(左右方向)
		// 由右到左滑动
		if (e1.getX() - e2.getX() > star.layoutWidth) {
			// A page change sets contactTouchState to 3, so the check below, which needs 1, stops
			// firing.
			star.contactTouchState = 3;
			// On page 2 a right-to-left fling has no case, so only contactTouchState changes.
			switch (star.currentPage) {
			case 0:
				// 从Notes页转到Contact
				star.currentPage = 1;
				star.contactInfoImage.setClickable(true);// 设置个人信息按钮为可点击的
				star.contentLayout.startAnimation(star.contactAnim);
				star.usenoteImage.setImageResource(R.drawable.btn_all_3);
				star.cloudcontactImage
						.setImageResource(R.drawable.btn_all_1press);
				star.setImage.setImageResource(R.drawable.btn_all_2);
				// The active tab's text takes 0xff77a9ee and the other two take 0xff4b6785; every
				// page change uses this pair except the move to page 0, which uses
				// R.color.maintext.
				star.usenoteText.setTextColor(0xff4b6785);
				star.cloudcontactText.setTextColor(0xff77a9ee);
				star.mainsetText.setTextColor(0xff4b6785);
				break;
			case 1:
				star.contactTouchState = 3;
				// 从Contact跳转到Setting
				star.currentPage = 2;
				star.contentLayout.startAnimation(star.setAnim);
				star.usenoteImage.setImageResource(R.drawable.btn_all_3);
				star.cloudcontactImage.setImageResource(R.drawable.btn_all_1);
				star.setImage.setImageResource(R.drawable.btn_all_2press);
				star.usenoteText.setTextColor(0xff4b6785);
				star.cloudcontactText.setTextColor(0xff4b6785);
				star.mainsetText.setTextColor(0xff77a9ee);
				break;
			}
		}
		// 由左到右滑动
		else if (e2.getX() - e1.getX() > star.layoutWidth) {
			star.contactTouchState = 3;
			// On page 0 a left-to-right fling has no case, so it only sets contactTouchState to 3.
			switch (star.currentPage) {
			case 1:
				// 从Contact转到Notes
				star.currentPage = 0;
				star.contentLayout.startAnimation(star.usenoteAnim);
				star.usenoteImage
						.setImageResource(R.drawable.btn_all_3press);
				star.cloudcontactImage.setImageResource(R.drawable.btn_all_1);
				star.setImage.setImageResource(R.drawable.btn_all_2);
				star.usenoteText.setTextColor(star.getResources().getColor(
						R.color.maintext));
				star.cloudcontactText.setTextColor(0xff4b6785);
				star.mainsetText.setTextColor(0xff4b6785);
				break;
			case 2:
				// 从Setting转到Contact
				star.currentPage = 1;
				star.contactInfoImage.setClickable(true);// 设置个人信息按钮为可点击的
				star.contentLayout.startAnimation(star.contactFromSetAnim);
				star.usenoteImage.setImageResource(R.drawable.btn_all_3);
				star.cloudcontactImage
						.setImageResource(R.drawable.btn_all_1press);
				star.setImage.setImageResource(R.drawable.btn_all_2);
				star.usenoteText.setTextColor(0xff4b6785);
				star.cloudcontactText.setTextColor(0xff77a9ee);
				star.mainsetText.setTextColor(0xff4b6785);
				break;
			}
		}
		// 上下方向滑动
		else {

			// A fling whose horizontal travel is at most layoutWidth either way ends up here,
			// whether or not it is vertical. The state is set to 2 before the task starts, so a
			// second gesture cannot start another check. Unlike the tap path, this task is not
			// kept in star.loadTask.
			if (star.contactTouchState == 1 && star.currentPage == 1) {
				// 设置为已使用
				star.contactTouchState = 2;
				// Without a network the state is already 2, so no later tap or fling on this
				// listener retries the check while contactTouchState stays 2.
				if (ApplicationEx.isNetworkAvailable()) {
					// 重新进行第一次判断是否第一次进行上传了
					new ContactsCheckTask(star).execute();
				} else {
					Toast.makeText(star, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}

		// SimpleOnGestureListener's onFling returns false, so the fling is reported as unhandled
		// even when it changed the page.
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {// 重写的手势监听onSingleTapConfirmed函数（点击）

		// Uses the same guard and state change as the fling path, but here the task is kept in
		// star.loadTask.
		if (star.contactTouchState == 1 && star.currentPage == 1) {
			// 设置为已使用
			star.contactTouchState = 2;
			if (ApplicationEx.isNetworkAvailable()) {
				// 重新进行第一次判断是否第一次进行上传了
				star.loadTask = new ContactsCheckTask(star);
				star.loadTask.execute();
			} else {
				Toast.makeText(star, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
		// SimpleOnGestureListener returns false for a confirmed tap as well.
		return super.onSingleTapConfirmed(e);
	}
}
