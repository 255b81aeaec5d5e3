package com.lorvovex;

final class DismissDialogRunnable
  implements Runnable
{
  final UploadFriends friends;
  
  DismissDialogRunnable(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void run()
  {
    if ((this.friends.resultDialog != null) && (this.friends.resultDialog.isShowing())) {
      this.friends.resultDialog.dismiss();
    }
    this.friends.gotoLogin();
  }
}
