/*
 * Runnable that makes the register screen's doneButton clickable again, reaching it through the
 * listener that created it.
 */
package com.lorvovex;

final class ReenableRegisterButtonRunnable
	implements Runnable
{
	final RegisterSubmitClickListener listener;

	ReenableRegisterButtonRunnable(RegisterSubmitClickListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		this.listener.activity.doneButton.setClickable(true);
	}
}
