package com.lorvovex;

import android.view.View;

import com.elvitor.friendlist.AddSuccessAdapter;

final class FilterClickListener
  implements View.OnClickListener
{
  final UploadFriends friends;
  
  FilterClickListener(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void onClick(View paramView)
  {
    int i = 0;
    this.friends.friendListView.setAdapter(null);
    if (this.friends.selectAllBox.isChecked())
    {
      if (this.friends.showingList)
      {
        int j = this.friends.friends.size();
        for (; i < j; i++) {
          this.friends.friends.get(i).setActive(true);
        }
      }
      else
      {
        int j = this.friends.contacts.size();
        for (; i < j; i++) {
          this.friends.contacts.get(i).setActive(true);
        }
      }
    }
    else if (this.friends.showingList)
    {
      int j = this.friends.friends.size();
      for (int k = 0; k < j; k++) {
        this.friends.friends.get(k).setActive(false);
      }
    }
    else
    {
      int j = this.friends.contacts.size();
      for (int k = 0; k < j; k++) {
        this.friends.contacts.get(k).setActive(false);
      }
    }
    if (this.friends.showingList)
    {
      this.friends.buildLetterIndex(this.friends.friends);
      this.friends.friendAdapter = new AddSuccessAdapter(this.friends, this.friends.friends, this.friends.adapterHandler);
      this.friends.friendListView.setAdapter(this.friends.friendAdapter);
      if (this.friends.selectAllBox.isChecked()) {
        ((AddSuccessAdapter)this.friends.friendListView.getAdapter()).selectAll();
      } else {
        ((AddSuccessAdapter)this.friends.friendListView.getAdapter()).clearSelection();
      }
    }
    else
    {
      this.friends.buildLetterIndex(this.friends.contacts);
      this.friends.friendAdapter = new AddSuccessAdapter(this.friends, this.friends.contacts, this.friends.adapterHandler);
      this.friends.friendListView.setAdapter(this.friends.friendAdapter);
      if (this.friends.selectAllBox.isChecked()) {
        ((AddSuccessAdapter)this.friends.friendListView.getAdapter()).selectAll();
      } else {
        ((AddSuccessAdapter)this.friends.friendListView.getAdapter()).clearSelection();
      }
    }
    this.friends.friendListView.setSelection(this.friends.pageIndex);
  }
}
