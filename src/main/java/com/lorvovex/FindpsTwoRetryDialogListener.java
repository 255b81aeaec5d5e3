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

  /**
   * Resends the stored phone number and passwords without checking them again. Any running task is
   * cancelled first, so only one is active.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.owner.resetTask != null)
    {
      this.owner.resetTask.cancel(true);
      this.owner.resetTask = null;
    }
    FindpsTwo localFindpsTwo = this.owner;
    PasswordResetTask localPasswordResetTask1 = new PasswordResetTask(localFindpsTwo);
    localFindpsTwo.resetTask = localPasswordResetTask1;
    PasswordResetTask localPasswordResetTask2 = this.owner.resetTask;
    String[] arrayOfString = new String[3];
    arrayOfString[0] = this.owner.phoneNumber;
    arrayOfString[1] = this.owner.password;
    arrayOfString[2] = this.owner.confirmPassword;
    localPasswordResetTask2.execute(arrayOfString);
  }
}
