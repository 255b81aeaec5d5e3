/*
 * AlertDialog that shows a single text view from the textdialog layout, with the text set through
 * setText.
 */
package com.ralvilor;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.shanghaionstarvc.R;

public final class TextDialog extends AlertDialog {
	TextView textView;

	public TextDialog(Context paramContext, int paramInt) {
		super(paramContext, paramInt);
	}

	/**
	 * Call only after the dialog has been created, for example after show(), because textView is
	 * assigned in onCreate.
	 */
	public final void setText(String paramString) {
		this.textView.setText(paramString);
	}

	protected final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.textdialog);
		this.textView = ((TextView) findViewById(R.id.textView1));
	}
}
