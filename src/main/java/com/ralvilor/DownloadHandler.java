package com.ralvilor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Maps downloader message codes to the codes the static uiHandler expects: 19 to 3, 18 to 4, 17 to
 * 2 and 20 to 1.
 */
final class DownloadHandler extends Handler {
	final DownloadDialog dialog;

	DownloadHandler(DownloadDialog paramDownloadDialog) {
		this.dialog = paramDownloadDialog;
	}

	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		case 19:
			// While uiHandler is null the message is dropped, not queued. The isUpdating reset
			// below still runs.
			if (DownloadDialog.uiHandler != null) {
				Message localMessage3 = new Message();
				localMessage3.what = 3;
				localMessage3.obj = paramMessage.obj;
				DownloadDialog.uiHandler.sendMessage(localMessage3);
			}
			break;
		case 18:
			if (DownloadDialog.uiHandler != null) {
				Message localMessage2 = new Message();
				localMessage2.what = 4;
				localMessage2.obj = paramMessage.obj;
				DownloadDialog.uiHandler.sendMessage(localMessage2);
			}
			break;
		case 17:
			if (DownloadDialog.uiHandler != null) {
				Message localMessage1 = new Message();
				localMessage1.what = 2;
				localMessage1.obj = "下载完成";
				DownloadDialog.uiHandler.sendMessage(localMessage1);
			}
			// Completion and error both clear isUpdating, so back then closes the dialog with no
			// prompt.
			DownloadDialog.isUpdating = false;
			Log.i("WhiteStar", "下载完成");
			break;
		case 20:
			if (DownloadDialog.uiHandler != null) {
				Message localMessage = new Message();
				localMessage.what = 1;
				localMessage.obj = paramMessage.obj;
				DownloadDialog.uiHandler.sendMessage(localMessage);
			}
			DownloadDialog.isUpdating = false;
			Log.i("WhiteStar", "出现错误" + paramMessage.obj);
		}
	}
}
