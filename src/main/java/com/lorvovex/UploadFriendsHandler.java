package com.lorvovex;

import android.os.Handler;

final class UploadFriendsHandler
  extends Handler
{
  final UploadFriends friends;
  
  UploadFriendsHandler(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
}
