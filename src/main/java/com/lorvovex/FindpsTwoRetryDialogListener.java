/*
 * When the dialog button is pressed, cancels any running reset task and starts a fresh
 * PasswordResetTask. It resends the phone number and passwords that the password listener last
 * stored on the owner, without validating them again.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class FindpsTwoRetryDialogListener
  implements DialogInterface.OnClickListener
{
  final FindpsTwo owner;

  FindpsTwoRetryDialogListener(FindpsTwo paramFindpsTwo)
  {
    this.owner = paramFindpsTwo;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.owner.resetTask != null)
    {
      this.owner.resetTask.cancel(true);
      this.owner.resetTask = null;
    }
    this.owner.resetTask = new PasswordResetTask(this.owner);
    this.owner.resetTask.execute(new String[] { this.owner.phoneNumber, this.owner.password, this.owner.confirmPassword });
  }
}
