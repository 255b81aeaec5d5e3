/*
 * Key listener for the login screen that returns false for every key, so no event is consumed and
 * the view's default handling applies.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class LoginKeyListener implements View.OnKeyListener {
final LoginActivity activity;

LoginKeyListener(LoginActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final boolean onKey(View v, int keyCode, KeyEvent event)
{
	return false;
}
}
