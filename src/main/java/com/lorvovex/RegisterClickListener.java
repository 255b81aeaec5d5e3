/*
 * Opens the Registers screen and finishes LoginActivity, so backing out of Registers does not land
 * on the login form.
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
final LoginActivity activity;

RegisterClickListener(LoginActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final void onClick(View v) {
	final Intent intent = new Intent();
	intent.setClass(activity, Registers.class);
	activity.startActivity(intent);
	activity.finish();
}
}
