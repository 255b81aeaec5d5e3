/*
 * Invite click on FirstuploadReply: sets the static collectMode to 3 before opening FriendsCollect
 * with extra type 6, then finishes the reply screen.
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

final class ReplyInviteClickListener implements
		android.view.View.OnClickListener {
	final FirstuploadReply reply;

	ReplyInviteClickListener(FirstuploadReply firstuploadReply) {
		reply = firstuploadReply;
	}

	public void onClick(View view) {
		Intent intent =new Intent(reply, FriendsCollect.class);
		FriendsCollect.collectMode = 3;	
		intent.putExtra("type", 6);
		reply.startActivity(intent);
		reply.finish();

	}
}
