/*
 * On click, unless the activity's mode is 7, clears any selected contacts and finishes
 * FriendsCollect; in mode 7 the click does nothing.
 */
package com.lorvovex;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
	final FriendsCollect collect;

	CloseClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View view) {
		if(collect.mode != 7) {
			if(collect.selectedContacts != null) {
				collect.selectedContacts.clear();
			}
			collect.finish();
		}
		
	}
}
