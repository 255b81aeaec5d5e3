/*
 * Handles the FirstHelp next button. On every press it finishes FirstHelp, and when the button
 * reads 开始体验 it first stores IsFirstUse=1 and opens Registers.
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

import com.elvitor.contact.PrefsUtil;

final class FirstHelpClickListener implements View.OnClickListener {
	final FirstHelp firstHelp;

	FirstHelpClickListener(FirstHelp firstHelp) {
		this.firstHelp = firstHelp;
	}

	@Override
	public final void onClick(final View v) {
		// The branch depends on the label text itself, so changing that string anywhere changes
		// whether Registers opens.
		if (firstHelp.nextButton.getText().equals("开始体验")) {
			PrefsUtil.putInt("IsFirstUse", 1, firstHelp);
			final Intent intent = new Intent(firstHelp, Registers.class);

			firstHelp.startActivity(intent);

		}
		firstHelp.finish();

	}

}
