package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class RegisterKeyListenerC
	implements View.OnKeyListener
{
	final Registers activity;

	RegisterKeyListenerC(Registers paramRegisters)
	{
		this.activity = paramRegisters;
	}

	public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
	{
		return false;
	}
}
