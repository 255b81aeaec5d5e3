/*
 * Opens the delFriend screen for a tapped AlphaContactAdapter row. It passes the contact under
 * "ContactInfo" and puts 1 under "from"; UnavailableItemClickListener puts 2 for its rows.
 */
package com.elvitor.friendlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvitor.contact.UserInfo;
import com.lorvovex.delFriend;

final class AlphaItemClickListener implements View.OnClickListener {
	private final UserInfo contact;

	/** Instantiates a new row click listener. */
	AlphaItemClickListener(AlphaContactAdapter adapter, UserInfo contact) {
		this.adapter = adapter;
		this.contact = contact;
	}

	final AlphaContactAdapter adapter;

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, delFriend.class);
		intent.putExtra("ContactInfo", this.contact);
		Bundle bundle = new Bundle();
		bundle.putInt("from", 1);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
