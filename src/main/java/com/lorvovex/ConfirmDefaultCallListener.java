package com.lorvovex;

import android.content.DialogInterface;

final class ConfirmDefaultCallListener implements DialogInterface.OnClickListener {

	final delFriend friend;
	
	ConfirmDefaultCallListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "1" is the value sent with the default-call request. Any earlier request task is
		// cancelled first.
		if (friend.syncTask != null) {
			friend.syncTask.cancel(true);
			friend.syncTask = null;
		}
		friend.syncTask = new SetDefaultCallTask2(friend);
		friend.syncTask.execute("1");
		friend.tipDialog.dismiss();
	}
}
