package com.lorvovex;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.friendlist.AddSuccessAdapter;
import com.ralvilor.DownloadDialog;

final class LoadContactsTask
  extends AsyncTask
{
  final UploadFriends friends;
  
  LoadContactsTask(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    ContactUtils.loadLocalContacts(this.friends, this.friends.friends);
    return null;
  }
  
  protected final void onPostExecute(Object paramObject)
  {
    super.onPostExecute((ServiceResult)paramObject);
    if ((this.friends.contactLoader != null) && (this.friends.contactLoader.isShowing())) {
      this.friends.contactLoader.dismiss();
    }
    if ((this.friends.friends != null) && (this.friends.friends.size() != 0))
    {
      int i = this.friends.friends.size();
      if (this.friends.uploadType == 5)
      {
        for (int k = 0; k < i; k++) {
          this.friends.friends.get(k).setActive(false);
        }
        this.friends.buildLetterIndex(this.friends.friends);
        this.friends.friendAdapter = new AddSuccessAdapter(this.friends, this.friends.friends, this.friends.adapterHandler);
        this.friends.friendListView.setAdapter(this.friends.friendAdapter);
        ((AddSuccessAdapter)this.friends.friendListView.getAdapter()).clearSelection();
        return;
      }
      for (int j = 0; j < i; j++) {
        this.friends.friends.get(j).setActive(true);
      }
      this.friends.buildLetterIndex(this.friends.friends);
      this.friends.friendAdapter = new AddSuccessAdapter(this.friends, this.friends.friends, this.friends.adapterHandler);
      this.friends.friendListView.setAdapter(this.friends.friendAdapter);
      ((AddSuccessAdapter)this.friends.friendListView.getAdapter()).selectAll();
      return;
    }
    if (!PrefsUtil.getBoolean("hasLocalContact", this.friends)) {
      Toast.makeText(this.friends, "您的本地通讯录为空！", Toast.LENGTH_SHORT).show();
    }
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
    if ((this.friends.contactLoader != null) && (this.friends.contactLoader.isShowing())) {
      this.friends.contactLoader.dismiss();
    }
    this.friends.contactLoader = null;
    this.friends.contactLoader = new DownloadDialog(this.friends);
    this.friends.contactLoader.setOnCancelListener(this.friends);
    this.friends.contactLoader.setOnDismissListener(this.friends);
    this.friends.contactLoader.setProgressText("正在加载联系人…");
    this.friends.contactLoader.show();
  }
}
