package com.lorvovex;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserContactList;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.GzipUtil;
import com.elvitor.crypto.CryptoUtil;

import java.io.UnsupportedEncodingException;

final class UploadClickListener
  implements View.OnClickListener
{
  final UploadFriends friends;
  
  UploadClickListener(UploadFriends paramUploadFriends)
  {
    this.friends = paramUploadFriends;
  }
  
  public final void onClick(View paramView)
  {
    if (ApplicationEx.isNetworkAvailable())
    {
      this.friends.selectedPositions.clear();
      this.friends.uploadInfo = null;
      this.friends.uploadInfo = new UserContactList();
      if (this.friends.friendListView.getAdapter() != null)
      {
        int i = this.friends.friendListView.getAdapter().getCount();
        for (int j = 0; j < i; j++)
        {
          UserInfo localUserInfo = (UserInfo)this.friends.friendListView.getAdapter().getItem(j);
          if (localUserInfo.isActive())
          {
            this.friends.selectedFriends.add(localUserInfo);
            UserContact localUserContact = new UserContact();
            localUserContact.setName(localUserInfo.getMobile());
            // numbers are sent without separators or the +86 prefix
            if ((localUserInfo.getCompanyName() != null) && (!localUserInfo.getCompanyName().equals("")))
            {
              ContactTel localContactTel1 = new ContactTel();
              localContactTel1.setContactType("1");
              localContactTel1.setPhoneNum(localUserInfo.getCompanyName().replace("-", "").replace(" ", "").replace("+86", ""));
              localUserContact.addTel(localContactTel1);
            }
            if ((localUserInfo.getDepartment() != null) && (!localUserInfo.getDepartment().equals("")))
            {
              ContactTel localContactTel4 = new ContactTel();
              localContactTel4.setContactType("4");
              localContactTel4.setPhoneNum(localUserInfo.getDepartment().replace("-", "").replace(" ", "").replace("+86", ""));
              localUserContact.addTel(localContactTel4);
            }
            if ((localUserInfo.getPosition() != null) && (!localUserInfo.getPosition().equals("")))
            {
              ContactTel localContactTel3 = new ContactTel();
              localContactTel3.setContactType("3");
              localContactTel3.setPhoneNum(localUserInfo.getPosition().replace("-", "").replace(" ", "").replace("+86", ""));
              localUserContact.addTel(localContactTel3);
            }
            if ((localUserInfo.getNickname() != null) && (!localUserInfo.getNickname().equals("")))
            {
              ContactTel localContactTel2 = new ContactTel();
              localContactTel2.setContactType("2");
              localContactTel2.setPhoneNum(localUserInfo.getNickname().replace("-", "").replace(" ", "").replace("+86", ""));
              localUserContact.addTel(localContactTel2);
            }
            if ((localUserContact.getTel() == null) || (localUserContact.getTel().size() == 0)) {
              localUserContact.addTel(new ContactTel());
            }
            this.friends.uploadInfo.addUserContact(localUserContact);
            this.friends.selectedPositions.add(Integer.valueOf(j));
          }
        }
      }
      if (this.friends.uploadInfo.size() > 0)
      {
        this.friends.selectedIndex = this.friends.uploadInfo.size();
        if (PrefsUtil.getStringWithDefault("IsLogined", this.friends, "0").equals("0"))
        {
          this.friends.uploading = true;
          if (this.friends.secondTask != null)
          {
            this.friends.secondTask.cancel(true);
            this.friends.secondTask = null;
          }
          this.friends.secondTask = new UploadLoginTask(this.friends);
          this.friends.secondTask.execute(new Integer[0]);
        }
        else
        {
          this.friends.uploading = false;
          if (this.friends.uploadTask != null)
          {
            this.friends.uploadTask.cancel(true);
            this.friends.uploadTask = null;
          }
          this.friends.uploadTask = new UploadContactsTask(this.friends);
          String gsonString = new com.google.gson.Gson().toJson(this.friends.uploadInfo);
          if (gsonString != null) {
            Log.i("YujiaAssistant", "gsonString length: " + gsonString.length());
          } else {
            Log.i("YujiaAssistant", "gsonString=null  ");
          }
          byte[] jsonBytes;
          try
          {
            jsonBytes = gsonString.getBytes("UTF-8");
          }
          catch (UnsupportedEncodingException localUnsupportedEncodingException)
          {
            localUnsupportedEncodingException.printStackTrace();
            jsonBytes = null;
          }
          // the JSON is compressed, encrypted and encoded before upload
          byte[] compressed = null;
          if (jsonBytes != null) {
            compressed = GzipUtil.compress(jsonBytes);
          }
          String encoded = compressed != null ? Base64.encodeToString(CryptoUtil.encrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), compressed), Base64.NO_WRAP) : null;
          this.friends.uploadTask.execute(new String[] { encoded });
        }
      }
      else
      {
        if (this.friends.toast == null) {
          this.friends.toast = Toast.makeText(this.friends, "请选择联系人", Toast.LENGTH_SHORT);
        }
        this.friends.toast.show();
      }
    }
    else
    {
      Toast.makeText(this.friends, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
    }
  }
}
