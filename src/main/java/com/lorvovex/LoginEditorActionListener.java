/*
 * Handles the keyboard Done action on the login form. It trims the phone and password fields into
 * LoginActivity and checks, in order, the network, a non-empty phone, a valid phone and a
 * non-empty password. It then starts a LoginTask or shows a toast for the first check that fails.
 * Whatever the outcome, the keyboard is hidden and the event counts as consumed.
 */
package com.lorvovex;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contactsync.ContactUtils;
import com.widget.ToastCompat;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
final LoginActivity activity;

LoginEditorActionListener(LoginActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
	boolean result = false;
	// Other editor actions return false so the default handling still applies.
	if (actionId == EditorInfo.IME_ACTION_DONE) {

		if (ApplicationEx.isNetworkAvailable()) {
			// The values are stored on the activity before validation because LoginTask later
			// reads activity.phone and activity.password to save them after a successful login.
			activity.phone = activity.phoneEdit.getText().toString().trim();
			activity.password = activity.passwordEdit.getText().toString()
					.trim();
			if ((activity.phone != null) && !activity.phone.equals("")) {

				if (ContactUtils.isValidPhone(activity.phone)) {
					if ((activity.password != null)
							&& !activity.password.equals("")) {

						new LoginTask(activity).execute(new String[] { activity.phone,
								activity.password });

					} else {
						ToastCompat.makeText(activity, "请您输入密码",
								ToastCompat.longDuration);
						ToastCompat.show();
					}
				} else {
					ToastCompat.makeText(activity, "请输入正确的开户手机号",
							ToastCompat.longDuration);
					ToastCompat.show();
				}
			} else {
				ToastCompat.makeText(activity, "请您先输入开户手机号",
						ToastCompat.longDuration);
				ToastCompat.show();
			}

		} else {
			ToastCompat.makeText(activity, "网络环境不稳定，请稍后再试！",
					1000);
			ToastCompat.show();
		}

		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
		result = true;
	}
	return result;
}
}
