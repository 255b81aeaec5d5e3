/*
 * Validates the new-password form on FindpsTwo and starts a PasswordResetTask with the phone
 * number and both passwords. Checks run in a fixed order: network, password, confirmation, then
 * match. The first check that fails shows its toast and stops. The entered values are stored on
 * the owner, where the retry dialog listener reuses them.
 */
package com.lorvovex;

import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;

final class FindpsTwoPasswordClickListener
  implements View.OnClickListener
{
  final FindpsTwo owner;

  FindpsTwoPasswordClickListener(FindpsTwo paramFindpsTwo)
  {
    this.owner = paramFindpsTwo;
  }

  public final void onClick(View paramView)
  {
    if (ApplicationEx.isNetworkAvailable())
    {
      // Both values are copied onto the owner before any validation, so even rejected input
      // replaces whatever a later retry would resend.
      this.owner.password = this.owner.passwordEdit.getText().toString();
      this.owner.confirmPassword = this.owner.confirmEdit.getText().toString();
      // An empty string counts as missing. For example, a filled password with a blank
      // confirmation gets past this check but stops at the second toast below.
      if ((this.owner.password != null) && (!this.owner.password.equals("")))
      {
        if ((this.owner.confirmPassword != null) && (!this.owner.confirmPassword.equals("")))
        {
          if (this.owner.password.equals(this.owner.confirmPassword))
          {
            // Any earlier task is cancelled and dropped first, so only the newest request is
            // referenced by the owner.
            if (this.owner.resetTask != null)
            {
              this.owner.resetTask.cancel(true);
              this.owner.resetTask = null;
            }
            FindpsTwo localFindpsTwo = this.owner;
            PasswordResetTask localPasswordResetTask1 = new PasswordResetTask(localFindpsTwo);
            localFindpsTwo.resetTask = localPasswordResetTask1;
            PasswordResetTask localPasswordResetTask2 = this.owner.resetTask;
            // The arguments go in the order phone number, password, confirmation, the same order
            // the retry dialog listener passes them.
            String[] arrayOfString = new String[3];
            arrayOfString[0] = this.owner.phoneNumber;
            arrayOfString[1] = this.owner.password;
            arrayOfString[2] = this.owner.confirmPassword;
            localPasswordResetTask2.execute(arrayOfString);
            return;
          }
          Toast.makeText(this.owner, "确认密码必须和密码保持一致", Toast.LENGTH_SHORT).show();
          return;
        }
        Toast.makeText(this.owner, "请输入确认密码", Toast.LENGTH_SHORT).show();
        return;
      }
      Toast.makeText(this.owner, "请您输入密码", Toast.LENGTH_SHORT).show();
      return;
    }
    Toast.makeText(this.owner, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
  }
}
