package com.lorvovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class NextStepClickListener
  implements View.OnClickListener
{
  final UploadFriends friends;
  
  NextStepClickListener(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void onClick(View paramView)
  {
    Intent localIntent;
    if (this.friends.uploadType == 1) {
      return;
    }
    if (this.friends.uploadType == 2)
    {
      localIntent = new Intent();
      localIntent.setClass(this.friends, FriendsCollect.class);
      localIntent.addFlags(131072);
      this.friends.startActivity(localIntent);
      this.friends.finish();
      return;
    }
    if (this.friends.uploadType == 5)
    {
      localIntent = new Intent();
      localIntent.setClass(this.friends, FirstUpload.class);
      Bundle localBundle = new Bundle();
      localBundle.putInt("type", 1);
      localIntent.putExtras(localBundle);
      this.friends.startActivity(localIntent);
      this.friends.finish();
      return;
    }
    if (this.friends.showingList)
    {
      localIntent = new Intent();
      localIntent.setClass(this.friends, FriendsCollect.class);
      localIntent.addFlags(131072);
      this.friends.startActivity(localIntent);
      this.friends.finish();
      return;
    }
    this.friends.showFriends();
  }
}
