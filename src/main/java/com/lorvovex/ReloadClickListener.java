/*
 * On click, closes the bottom panel the same way HidePanelClickListener does. Unless the
 * isunupload preference is 1 (the default when unset), it replaces selectedContacts with the list
 * held in GlobalStore, then calls showContacts.
 */
package com.lorvovex;

import android.view.View;

import com.elvitor.contact.PrefsUtil;
import com.widget.GlobalStore;

import java.util.List;

final class ReloadClickListener implements
		android.view.View.OnClickListener {
	final FriendsCollect collect;

	ReloadClickListener(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void onClick(View view) {
		collect.panelView.clearAnimation();
		collect.panelShown = false;
		collect.bottomPanel.setVisibility(View.GONE);
		if(PrefsUtil.getInt("isunupload", collect, 1) != 1) {
			GlobalStore store = GlobalStore.getInstance();
			collect.selectedContacts = ((List) store.getValue());
		}
		
		collect.showContacts();		
	}
}
