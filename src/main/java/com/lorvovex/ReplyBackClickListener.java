/*
 * Back click on FirstuploadReply: opens FriendsCollect without extras or a mode change, then
 * finishes the reply screen so it leaves the back stack.
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

final class ReplyBackClickListener implements
		android.view.View.OnClickListener {
	final FirstuploadReply reply;

	ReplyBackClickListener(FirstuploadReply firstuploadReply) {
		reply = firstuploadReply;
	}

	public void onClick(View view) {
		Intent intent = new Intent(reply, FriendsCollect.class);
		reply.startActivity(intent);
		reply.finish();
	}
}
