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
      this.friends.progressStep = (1 + this.friends.progressStep);
      if (this.friends.progressStep > 9) {
        this.friends.progressStep = 9;
      }
      this.friends.progressPercent += this.friends.progressStep;
      if (this.friends.progressPercent > 97) {
        this.friends.progressPercent = 97;
      }
      this.friends.contactLoader.setPercentText(new StringBuilder(String.valueOf(this.friends.progressPercent)).toString());
      this.friends.refreshAfterDelay();
    }
  }
}
