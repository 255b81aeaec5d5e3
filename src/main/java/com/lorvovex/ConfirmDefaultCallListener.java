package com.lorvovex;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.Arrays;

final class ConfirmDefaultCallListener implements DialogInterface.OnClickListener, CompoundButton.OnCheckedChangeListener {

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
		friend.syncTask = new DelFriendSetDefaultCallTask(friend);
		friend.syncTask.execute("1");
		friend.tipDialog.dismiss();
	}

	/**
	 * A default-call box: checked while its field holds a number, it makes that number type (1-4)
	 * the one default call saved with the contact and sends "1" as the retry does. Unchecking the
	 * chosen box clears the choice.
	 */
	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		CheckBox[] boxes = { friend.mobileCheckBox, friend.byCheckBox, friend.workCheckBox, friend.homeCheckBox };
		EditText[] fields = { friend.phoneEdit, friend.emailEdit, friend.workEdit, friend.homeEdit };
		int type = Arrays.asList(boxes).indexOf(box) + 1;
		if (!checked) {
			if (friend.callNumberIndex == type) {
				friend.callNumberIndex = 0;
			}
		} else if (fields[type - 1].length() == 0) {
			box.setChecked(false);
		} else {
			friend.callNumberIndex = type;
			// The choice is a change to the contact: without this the save refuses a form whose only
			// change is the default ("nothing changed"), and the choice never reaches the server.
			friend.canDismiss = false;
			for (CheckBox other : boxes) {
				if (other != box) {
					other.setChecked(false);
				}
			}
			if (friend.syncTask != null) {
				friend.syncTask.cancel(true);
			}
			friend.syncTask = new DelFriendSetDefaultCallTask(friend);
			friend.syncTask.execute("1");
		}
	}
}
