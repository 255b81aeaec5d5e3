package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class RegisterKeyListenerD
	implements View.OnKeyListener
{
	final Registers activity;

	RegisterKeyListenerD(Registers paramRegisters)
	{
		this.activity = paramRegisters;
	}

	public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
	{
		return false;
	}
}
