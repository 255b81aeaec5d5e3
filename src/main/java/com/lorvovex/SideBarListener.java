package com.lorvovex;

import com.ralvilor.LetterTouchListener;

final class SideBarListener
  implements LetterTouchListener
{
  final UploadFriends friends;
  
  SideBarListener(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  SideBarListener(UploadFriends paramUploadFriends, byte paramByte)
  {
    this(paramUploadFriends);
  }
  
  @Override
  public final void onLetterTouched(String paramString)
  {
    if (this.friends.letterIndex != null)
    {
      if (this.friends.letterIndex.get(paramString) != null)
      {
        int i = ((Integer)this.friends.letterIndex.get(paramString)).intValue();
        this.friends.friendListView.setSelection(i);
        this.friends.loadingDialog.show();
        this.friends.loadingDialog.setText(this.friends.sectionLetters[i]);
        this.friends.delayHandler.removeCallbacks(this.friends.pageHelper);
        this.friends.delayHandler.postDelayed(this.friends.pageHelper, 500L);
      }
      return;
    }
    this.friends.loadingDialog.show();
    this.friends.loadingDialog.setText(paramString);
    this.friends.delayHandler.removeCallbacks(this.friends.pageHelper);
    this.friends.delayHandler.postDelayed(this.friends.pageHelper, 500L);
  }
}
