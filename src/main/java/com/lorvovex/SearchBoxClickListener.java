/*
 * When the search box is tapped, shows the search panel, gives the box focus and asks the input
 * method to show the soft keyboard.
 */
package com.lorvovex;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchBoxClickListener implements android.view.View.OnClickListener {
	final FriendsCollect collect;

	SearchBoxClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View v) {
		collect.searchPanel.setVisibility(View.VISIBLE);
		Log.i("WhiteStar", "输入框点击事件触发");
		// Focus must be allowed in touch mode first, since other listeners make the box
		// unfocusable and requestFocus would otherwise not take.
		collect.searchBox.setFocusableInTouchMode(true);
		collect.searchBox.requestFocus();
		InputMethodManager imm = (InputMethodManager) collect.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(collect.searchBox, 0);
	} 
}
