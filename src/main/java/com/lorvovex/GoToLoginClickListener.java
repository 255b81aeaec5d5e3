/*
 * Click listener that starts LoginActivity and then finishes the Registers activity, so the login
 * screen takes its place rather than opening on top of it.
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

final class GoToLoginClickListener
	implements View.OnClickListener
{
	final Registers activity;

	GoToLoginClickListener(Registers paramRegisters)
	{
		this.activity = paramRegisters;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(this.activity, LoginActivity.class);
		this.activity.startActivity(localIntent);
		this.activity.finish();
	}
}
