/*
 * Validates the change-password form and starts the request. Checks run in order: network, a
 * non-empty old password matching ContactUtils.getPassword, non-empty new and confirm fields, then
 * their equality, with a toast for the first failure. A user whose IsLogined flag is missing or
 * "0" gets an AutoLoginTask with finishing set true; otherwise a PasswordChangeTask is started. A
 * running task of the same kind is cancelled and replaced first, so at most one of each runs.
 */
package com.lorvovex;

import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contact.PrefsUtil;

final class PasswordChangeSubmitListener implements View.OnClickListener {
final PasswordChange activity;

PasswordChangeSubmitListener(PasswordChange passwordchange) {
  super();
  activity = passwordchange;
}
@Override
public final void onClick(View v) {
  if (ApplicationEx.isNetworkAvailable()) {
    String oldPass = activity.oldPasswordEdit.getText().toString();
    String userName = ContactUtils.getPassword(activity);
    // oldPassword is filled from the new-password field and newPassword from the confirmation
    // field; these two feed the mismatch check and PasswordChangeTask.
    activity.oldPassword = activity.newPasswordEdit.getText().toString();
    activity.newPassword = activity.confirmPasswordEdit.getText().toString();
    if (oldPass != null && !oldPass.equals("")) {
      if (oldPass.equals(userName)) {
        if (!activity.oldPassword.equals("") && activity.oldPassword != null) {
          if (!activity.newPassword.equals("") && activity.newPassword != null) {
            if (!activity.oldPassword.equals(activity.newPassword)) {
              // On a mismatch only the confirmation field is cleared, so the user retypes just
              // that one.
              activity.confirmPasswordEdit.setText("");
              Toast.makeText(activity, "确认密码必须和密码保持一致", Toast.LENGTH_SHORT).show();
            } else if (PrefsUtil.getStringWithDefault("IsLogined", activity, "0").equals("0")) {
              // 未登录时先自动登录
              activity.finishing = true;
              if (activity.passwordHandler != null) {
                activity.passwordHandler.cancel(true);
                activity.passwordHandler = null;
              }
              activity.passwordHandler = new AutoLoginTask(activity);
              activity.passwordHandler.execute(new Integer[0]);
            } else {
              activity.finishing = false;
              if (activity.passwordTask != null) {
                activity.passwordTask.cancel(true);
                activity.passwordTask = null;
              }
              activity.passwordTask = new PasswordChangeTask(activity);
              activity.passwordTask.execute(new String[] {
                  activity.oldPassword, activity.newPassword
              });
            }
          } else {
            Toast.makeText(activity, "请您输入确认密码", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(activity, "请您输入密码", Toast.LENGTH_SHORT).show();
        }
      } else {
        Toast.makeText(activity, "您输入的原始密码不正确，请重新输入", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(activity, "请您输入原始密码", Toast.LENGTH_SHORT).show();
    }
  } else {
    Toast.makeText(activity, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
  }
}
}
