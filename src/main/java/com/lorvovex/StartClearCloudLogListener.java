/*
 * Dialog button handler that cancels any ClearCloudLogTask still held in WhiteStar.submitTask and
 * starts a fresh one, so at most one such task is referenced at a time.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class StartClearCloudLogListener implements DialogInterface.OnClickListener {

	StartClearCloudLogListener(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (whiteStar.submitTask != null) {
			whiteStar.submitTask.cancel(true);
			whiteStar.submitTask = null;
		}
		whiteStar.submitTask = new ClearCloudLogTask(whiteStar);
		// The empty String array is accepted, and ClearCloudLogTask.doInBackground ignores its
		// parameters.
		whiteStar.submitTask.execute(new String[0]);
	}

	final WhiteStar whiteStar;
}
