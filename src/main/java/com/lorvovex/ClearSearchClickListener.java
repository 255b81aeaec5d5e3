/*
 * Click handler that empties the search box and makes it unfocusable only if it holds text, then
 * always hides the search panel.
 */
package com.lorvovex;

import android.view.View;

final class ClearSearchClickListener implements android.view.View.OnClickListener {
	final FriendsCollect collect;

	ClearSearchClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View search) {
		if(collect.searchBox.getText().toString().length() > 0) {
			collect.searchBox.setText("");
			collect.searchBox.setFocusable(false);
		}
		collect.searchPanel.setVisibility(View.GONE);
		
	}
}
