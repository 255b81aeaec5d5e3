package com.lorvovex;

import android.widget.AbsListView;

final class FriendListScrollListener
  implements AbsListView.OnScrollListener
{
  final UploadFriends friends;
  
  FriendListScrollListener(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (paramInt == SCROLL_STATE_IDLE) {
      this.friends.pageIndex = this.friends.friendListView.getFirstVisiblePosition();
    }
  }
}
