package com.lorvovex;

import android.content.DialogInterface;

final class FinishDialogListener
  implements DialogInterface.OnClickListener
{
  final UploadFriends friends;
  
  FinishDialogListener(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.friends.finish();
  }
}
