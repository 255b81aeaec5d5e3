/*
 * Click handler for the about screen that starts FirstHelp from the AboutVersion activity, passing
 * the extra "name" with the value "1".
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

final class AboutVersionClickListener implements View.OnClickListener {

 
	final AboutVersion aboutVersion;

	AboutVersionClickListener(final AboutVersion aboutVersion) {
		this.aboutVersion = aboutVersion;
	}

	

	@Override
	public final void onClick(final View v) {
		final Intent i = new Intent(aboutVersion, FirstHelp.class);
		i.putExtra("name", "1");

		aboutVersion.startActivity(i);
	}


}
