package com.ralvilor;

public abstract interface StatusListener {
	/**
	 * Callback with a single method that receives a status message as text.
	 */
	public abstract void onStatus(String paramString);
}
