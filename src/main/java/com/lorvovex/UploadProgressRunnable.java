/*
 * Advances a simulated percentage on FirstUpload's loading dialog and reschedules itself through
 * startDelayed for as long as that dialog is showing.
 */
package com.lorvovex;

final class UploadProgressRunnable implements Runnable {
	final FirstUpload firstUpload;

	UploadProgressRunnable(FirstUpload firstUpload) {
		this.firstUpload = firstUpload;
	}

	@Override
	public final void run() {
		if (firstUpload.loadingDialog.isShowing()) {
			firstUpload.progressStep++;
			// Once past 9 the step wraps to 2 and then climbs again, so it cycles 2 to 9. The
			// total is capped at 97, for example 95 plus 3 gives 97.
			if (firstUpload.progressStep > 9) {
				firstUpload.progressStep = 2;
			}
			firstUpload.progressPercent += firstUpload.progressStep;
			if (firstUpload.progressPercent > 97) {
				firstUpload.progressPercent = 97;
			}
			firstUpload.loadingDialog.setPercentText(firstUpload.progressPercent
					+ "");
			firstUpload.startDelayed();
		}

	}


}
