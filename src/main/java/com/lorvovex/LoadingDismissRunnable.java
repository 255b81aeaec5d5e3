/*
 * Runnable that dismisses the activity's messageDialog when it exists and is showing, and does
 * nothing else.
 */
package com.lorvovex;

final class LoadingDismissRunnable
	implements Runnable
{
	final PasswordChange activity;

	LoadingDismissRunnable (PasswordChange passwordchange)
	{
		super();
		activity = passwordchange;
	}

	public final void run()
	{
		if ((activity.messageDialog != null) && (activity.messageDialog.isShowing()))
		{
			activity.messageDialog.dismiss();
		}
	}
}
