/*
 * Key listener for a Registers field.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class RegisterPasswordKeyListener
	implements View.OnKeyListener
{
	final Registers activity;

	RegisterPasswordKeyListener(Registers paramRegisters)
	{
		this.activity = paramRegisters;
	}

	public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
	{
		// Always false: no key is consumed, so every key goes on to the field's normal handling.
		return false;
	}
}
