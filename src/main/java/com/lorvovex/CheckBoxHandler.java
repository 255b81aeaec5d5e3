package com.lorvovex;

import android.os.Handler;
import android.os.Message;

final class CheckBoxHandler
  extends Handler
{
  final UploadFriends friends;
  
  CheckBoxHandler(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if (paramMessage.what == 1)
    {
      this.friends.selectAllBox.setChecked(true);
      return;
    }
    if (paramMessage.what == 2) {
      this.friends.selectAllBox.setChecked(false);
    }
  }
}
