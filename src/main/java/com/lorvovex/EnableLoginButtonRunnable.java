/*
 * Makes LoginActivity's loginButton clickable again; it touches a view, so it must run on the UI
 * thread.
 */
package com.lorvovex;

final class EnableLoginButtonRunnable implements Runnable {
final LoginActivity activity;

EnableLoginButtonRunnable(LoginActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final void run() {
  activity.loginButton.setClickable(true);
}
}
