package com.lorvovex;

import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;

final class DeleteContactClickListener implements View.OnClickListener {

	final delFriend friend;
	
	DeleteContactClickListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		if (ApplicationEx.isNetworkAvailable()) {
			// Nothing is sent here. Action 1 selects the delete branch once the user confirms.
			friend.showConfirmDialog(1, "提示", "您确定要删除此联系人？");
		} else {
			Toast.makeText(friend, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
