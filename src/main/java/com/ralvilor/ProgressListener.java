package com.ralvilor;

public abstract interface ProgressListener {
	/**
	 * Callback with a single method for integer progress updates.
	 */
	public abstract void onProgress(int paramInt);
}
