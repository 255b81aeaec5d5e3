/*
 * Opens the delFriend screen for a tapped UnavailableFriendAdapter row. It passes the contact
 * under "ContactInfo" and puts 2 under "from", where AlphaItemClickListener puts 1.
 */
package com.elvitor.friendlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvitor.contact.UserInfo;
import com.lorvovex.delFriend;

final class UnavailableItemClickListener implements View.OnClickListener {
	private final UserInfo contact;

	/** Instantiates a new row click listener. */
	UnavailableItemClickListener(UnavailableFriendAdapter adapter, UserInfo contact) {
		this.adapter = adapter;
		this.contact = contact;
	}

	final UnavailableFriendAdapter adapter;

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, delFriend.class);
		intent.putExtra("ContactInfo", this.contact);
		Bundle bundle = new Bundle();
		bundle.putInt("from", 2);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
