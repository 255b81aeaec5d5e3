/*
 * Key listener for a third PasswordChange field that returns false for every key, leaving all key
 * events to the field's default handling.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class PasswordChangeThirdKeyListener implements View.OnKeyListener {
final PasswordChange activity;

PasswordChangeThirdKeyListener(PasswordChange passwordchange) {
  super();
  activity = passwordchange;
}
@Override
public final boolean onKey(View v, int keyCode, KeyEvent event)
{
	return false;
}
}
