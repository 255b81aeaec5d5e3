/*
 * Main-thread handler for FriendsCollect. It first dismisses any showing progress dialog, then
 * acts on the message code: 0 and 1 show the loaded contacts, 2 shows a network retry toast, 3
 * prepares the upload, and 10 opens UploadFriends and dismisses the menu dialog.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CollectHandler extends Handler {
	final FriendsCollect collect;

	CollectHandler(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (collect.progressDialog != null && collect.progressDialog.isShowing()) {
			collect.progressDialog.dismiss();
		}

		// Codes not listed here only dismiss the progress dialog.
		switch (msg.what) {
		case 0:
			collect.showLoadedContacts();
			break;

		case 1:
			collect.showLoadedContacts();
			break;

		case 2:
			Toast toast = Toast.makeText(collect, "当前网络不稳定，请重试。",
					Toast.LENGTH_SHORT);
			toast.show();
			break;
		case 3:
			collect.prepareUpload();
			// falls through to open the upload screen
		case 10:
			Intent intent = new Intent();
			intent.setClass(collect, UploadFriends.class);
			collect.startActivity(intent);
			collect.menuDialog.dismiss();
			break;		


		}
	}
}
