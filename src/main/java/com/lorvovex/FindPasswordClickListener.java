/*
 * Opens the FindpsOne screen and finishes LoginActivity, so backing out of FindpsOne does not
 * return to the login form.
 */
package com.lorvovex;

import android.content.Intent;
import android.view.View;

final class FindPasswordClickListener implements View.OnClickListener {
final LoginActivity activity;

FindPasswordClickListener(LoginActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final void onClick(View v) {
  final Intent intent = new Intent();
  intent.setClass(activity, FindpsOne.class);
  activity.startActivity(intent);
  activity.finish();
}
}
