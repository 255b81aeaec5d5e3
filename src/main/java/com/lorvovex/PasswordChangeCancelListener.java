/*
 * Records 3 in the static WhiteStar.noPage before finishing PasswordChange, so the value is
 * already set when the screen below resumes.
 */
package com.lorvovex;

import android.view.View;

final class PasswordChangeCancelListener implements View.OnClickListener {
final PasswordChange activity;

PasswordChangeCancelListener(PasswordChange passwordchange) {
  super();
  activity = passwordchange;
}
@Override
public final void onClick(View v) {
  WhiteStar.noPage = 3;
  activity.finish();
}
}
