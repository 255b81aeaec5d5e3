package com.lorvovex;

final class ReenableRegisterButtonRunnable
	implements Runnable
{
	final RegisterClickListener2 listener;

	ReenableRegisterButtonRunnable(RegisterClickListener2 paramRegisterClickListener2)
	{
		this.listener = paramRegisterClickListener2;
	}

	public final void run()
	{
		this.listener.activity.doneButton.setClickable(true);
	}
}
