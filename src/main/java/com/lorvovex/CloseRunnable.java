/*
 * The same close step as CloseClickListener, as a Runnable for posting: outside mode 7 it clears
 * selections and finishes the activity.
 */
package com.lorvovex;

final class CloseRunnable implements Runnable {
	final FriendsCollect collect;

	CloseRunnable(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void run() {
		if(collect.mode != 7) {
			if(collect.selectedContacts != null) {
				collect.selectedContacts.clear();
			}
			collect.finish();
		}
		
	}
}
