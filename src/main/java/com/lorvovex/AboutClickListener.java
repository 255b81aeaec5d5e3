/*
 * On click, stores 3 in the static WhiteStar.noPage, then calls returnToMain on the held
 * AboutVersion.
 */
package com.lorvovex;

import android.view.View;

final class AboutClickListener implements
		android.view.View.OnClickListener {
	final AboutVersion version;

	AboutClickListener(AboutVersion aboutVersion) {
		version = aboutVersion;
	}

	public void onClick(View view) {
		WhiteStar.noPage = 3;
		version.returnToMain();
	}
}
