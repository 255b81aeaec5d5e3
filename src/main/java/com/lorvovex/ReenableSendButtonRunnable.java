/*
 * Runnable that makes the Registers verificationButton clickable again; SendCodeClickListener
 * posts it 3000 ms after disabling the button.
 */
package com.lorvovex;

final class ReenableSendButtonRunnable
	implements Runnable
{
	final SendCodeClickListener listener;

	ReenableSendButtonRunnable(SendCodeClickListener paramSendCodeClickListener)
	{
		this.listener = paramSendCodeClickListener;
	}

	public final void run()
	{
		this.listener.activity.verificationButton.setClickable(true);
	}
}
