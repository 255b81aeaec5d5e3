package com.lorvovex;

final class UploadProgressRunnable implements Runnable {
	final FirstUpload firstUpload;

	UploadProgressRunnable(FirstUpload firstUpload) {
		this.firstUpload = firstUpload;
	}

	@Override
	public final void run() {
		// Runs only while the dialog shows. The step wraps from 9 back to 2 and is added to the
		// shown percent, capped at 97: e.g. 92 plus 6 shows 97.
		if (firstUpload.loadingDialog.isShowing()) {
			firstUpload.page++;
			if (firstUpload.page > 9) {
				firstUpload.page = 2;
			}
			firstUpload.failureCount += firstUpload.page;
			if (firstUpload.failureCount > 97) {
				firstUpload.failureCount = 97;
			}
			firstUpload.loadingDialog.setPercentText(firstUpload.failureCount
					+ "");
			firstUpload.startDelayed();
		}

	}


}
