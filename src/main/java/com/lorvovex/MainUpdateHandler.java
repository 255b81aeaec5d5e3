/*
 * Handles download messages for MainActivity's forceUpdateDialog. what 1 toasts message.obj and
 * continues startup, 5 only continues, 2 opens the file at ContactUtils.apkPath, 3 stores the
 * total size and 4 shows progress. A 3 must arrive before any 4.
 */
package com.lorvovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvitor.contactsync.ContactUtils;

import java.io.File;

final class MainUpdateHandler extends Handler {
	final MainActivity activity;

	MainUpdateHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {

		if (message.what == 1)
		{

			if (activity.forceUpdateDialog.isShowing()) {
				activity.forceUpdateDialog.dismiss();
			}
			Toast.makeText(activity, "" + message.obj, Toast.LENGTH_SHORT).show();
			activity.startAfterDelay();

		} else if (message.what == 5) {
			activity.startAfterDelay();

		} else if (message.what == 2) {
			if (activity.forceUpdateDialog.isShowing()) {
				activity.forceUpdateDialog.dismiss();
			}
			activity.openFile(new File(ContactUtils.apkPath));

		} else if (message.what == 3) {
			// message.obj is turned into text and parsed, so it must hold a decimal integer or
			// parseInt throws.
			activity.downloadSize = Integer.parseInt("" + message.obj);
			if (activity.forceUpdateDialog.isShowing()) {
				activity.forceUpdateDialog.updateProgress("0");

			}

		} else if (message.what == 4) {
			// 已下载量占总量的百分比
			int percent = (int) ((float) Integer.parseInt("" + message.obj) / activity.downloadSize * 100.0F);
			// With downloadSize 2000 and obj 500, 500f / 2000 * 100 gives 25. If downloadSize is
			// still 0, the float result is infinity and the cast gives Integer.MAX_VALUE.
			if (activity.forceUpdateDialog.isShowing()) {
				activity.forceUpdateDialog.updateProgress(new StringBuilder(String.valueOf(percent))
						.toString());
			}
		}
	}
}
