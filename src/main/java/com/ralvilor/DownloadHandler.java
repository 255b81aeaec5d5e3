/*
 * Relays downloader messages to DownloadDialog.uiHandler under new what codes, and clears the
 * static isUpdating flag on the two final codes.
 */
package com.ralvilor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class DownloadHandler extends Handler {
	final DownloadDialog dialog;

	DownloadHandler(DownloadDialog paramDownloadDialog) {
		this.dialog = paramDownloadDialog;
	}

	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		// Mapping: 19 becomes 3 and 18 becomes 4, with obj passed through; 17 becomes 2 with the
		// fixed completion text; 20 becomes 1 with obj passed through. Other codes are ignored. A
		// fresh Message is built each time because the incoming one is still being dispatched and
		// cannot be sent again.
		switch (paramMessage.what) {
		case 19:
			if (DownloadDialog.uiHandler != null) {
				Message message = new Message();
				message.what = 3;
				message.obj = paramMessage.obj;
				DownloadDialog.uiHandler.sendMessage(message);
			}
			break;
		case 18:
			if (DownloadDialog.uiHandler != null) {
				Message message = new Message();
				message.what = 4;
				message.obj = paramMessage.obj;
				DownloadDialog.uiHandler.sendMessage(message);
			}
			break;
		case 17:
			if (DownloadDialog.uiHandler != null) {
				Message message = new Message();
				message.what = 2;
				message.obj = "下载完成";
				DownloadDialog.uiHandler.sendMessage(message);
			}
			// Cleared even when uiHandler is null, so completion always ends the updating state;
			// case 20 does the same.
			DownloadDialog.isUpdating = false;
			Log.i("WhiteStar", "下载完成");
			break;
		case 20:
			if (DownloadDialog.uiHandler != null) {
				Message message = new Message();
				message.what = 1;
				message.obj = paramMessage.obj;
				DownloadDialog.uiHandler.sendMessage(message);
			}
			DownloadDialog.isUpdating = false;
			Log.i("WhiteStar", "出现错误" + paramMessage.obj);
		}
	}
}
