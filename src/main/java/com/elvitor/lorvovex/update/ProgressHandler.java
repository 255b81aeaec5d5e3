/*
 * Receives the downloader's status codes on the looper of the thread that built it and relays them
 * to the static UpdateProgressDialog.resultHandler in a different numbering: 17 becomes 2, 18
 * becomes 4, 19 becomes 3, 20 becomes 1 and 21 becomes 5. Byte counts, lengths and error text pass
 * through unchanged; 17 carries a fixed completion text and 21 carries none. Nothing is forwarded
 * while resultHandler is null.
 */
package com.elvitor.lorvovex.update;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ProgressHandler extends Handler {
	final UpdateProgressDialog dialog;
	
	ProgressHandler(UpdateProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Message message = null;
		// Any other code matches no case and is ignored.
		switch (msg.what) {
			case 17://下载完成
				if (UpdateProgressDialog.resultHandler != null) {
					message = new Message();
					message.what = 2;//下载完成
					message.obj = "下载完成";
					UpdateProgressDialog.resultHandler.sendMessage(message);
				}
				Log.i("WhiteStar", "下载完成");
				break;
			case 18://更新进度
				if (UpdateProgressDialog.resultHandler != null) {
					message = new Message();
					message.what = 4;//进度更新
					message.obj = msg.obj;
					UpdateProgressDialog.resultHandler.sendMessage(message);
				}
				break;
	        case 19://获取文件总大小
				if (UpdateProgressDialog.resultHandler != null) {
					message = new Message();
					message.what = 3;//文件总大小
					message.obj = msg.obj;
					UpdateProgressDialog.resultHandler.sendMessage(message);
				}
				break;
			case 20:
				if (UpdateProgressDialog.resultHandler != null) {
					message = new Message();
					message.what = 1;//错误
					message.obj = msg.obj;
					UpdateProgressDialog.resultHandler.sendMessage(message);
				}
				Log.i("WhiteStar", "出现错误" +msg.obj);
				break;
			case 21://取消下载
				if (UpdateProgressDialog.resultHandler != null) {
					message = new Message();
					message.what = 5;//取消下载
					UpdateProgressDialog.resultHandler.sendMessage(message);
				}
				Log.i("WhiteStar", "取消下载");
			break;
		}
	}
}
