package com.lorvovex;

final class ProgressRunnable
  implements Runnable
{
  final UploadFriends friends;
  
  ProgressRunnable(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void run()
  {
    if (this.friends.contactLoader.isShowing())
    {
      this.friends.pageSize = (1 + this.friends.pageSize);
      if (this.friends.pageSize > 9) {
        this.friends.pageSize = 9;
      }
      this.friends.pageCount += this.friends.pageSize;
      if (this.friends.pageCount > 97) {
        this.friends.pageCount = 97;
      }
      this.friends.contactLoader.setPercentText(new StringBuilder(String.valueOf(this.friends.pageCount)).toString());
      this.friends.refreshAfterDelay();
    }
  }
}
