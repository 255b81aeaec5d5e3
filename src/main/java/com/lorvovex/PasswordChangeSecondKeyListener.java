/*
 * Key listener for another PasswordChange field; it returns false for every key, so no event is
 * consumed and default key handling applies.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class PasswordChangeSecondKeyListener implements View.OnKeyListener {
final PasswordChange activity;

PasswordChangeSecondKeyListener(PasswordChange passwordchange) {
  super();
  activity = passwordchange;
}
@Override
public final boolean onKey(View v, int keyCode, KeyEvent event)
{
	return false;
}
}
