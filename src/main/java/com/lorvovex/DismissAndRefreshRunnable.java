/*
 * Runnable that acts only when the activity's messageDialog exists and is showing, and then
 * dismisses it and calls the activity's logout().
 */
package com.lorvovex;

final class DismissAndRefreshRunnable
	implements Runnable
{
	final PasswordChange activity;

	DismissAndRefreshRunnable (PasswordChange passwordchange)
	{
		super();
		activity = passwordchange;
	}

	public final void run()
	{
		if ((activity.messageDialog != null) && (activity.messageDialog.isShowing()))
		{
			activity.messageDialog.dismiss();
			activity.logout();
		}
	}
}
