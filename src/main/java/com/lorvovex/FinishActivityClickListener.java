/*
 * Click handler that closes the UsehelpActivity it was built with by calling finish on it.
 */
package com.lorvovex;

import android.view.View;

final class FinishActivityClickListener implements android.view.View.OnClickListener {

	FinishActivityClickListener(UsehelpActivity usehelpactivity) {
		activity = usehelpactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}

	final UsehelpActivity activity;
}
