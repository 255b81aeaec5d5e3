/*
 * Focus listener for the search box, reaching FriendsCollect through the FocusSetupRunnable that
 * installed it. Gaining focus shows the cursor and, 100 ms later on the activity's handler,
 * reveals the search panel if hidden. Losing focus hides the cursor and posts a runnable that does
 * nothing.
 */
package com.lorvovex;

import android.util.Log;
import android.view.View;

final class SearchFocusChangeListener implements
		android.view.View.OnFocusChangeListener {
	final FocusSetupRunnable runnable;

	SearchFocusChangeListener(FocusSetupRunnable focusSetupRunnable) {
		runnable = focusSetupRunnable;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {// 输入框获得焦点
			Log.i("WhiteStar", "输入框获得焦点");
			runnable.collect.searchBox.setCursorVisible(true);
			runnable.collect.handler.postDelayed(new ShowSearchRunnable(this), 100L);
		} else {// 输入框失去焦点
			Log.i("WhiteStar", "输入框失去焦点");
			runnable.collect.searchBox.setCursorVisible(false);
			runnable.collect.handler.postDelayed(new NoopRunnable(this), 100L);
		}
	}
}
