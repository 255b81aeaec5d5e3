package com.lorvovex;

import android.os.AsyncTask;
import android.util.Base64;

import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.GzipUtil;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.contact.UserInfo;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.onstar.service.ContactEntity;
import com.elvitor.onstar.service.ContactNumber;
import com.elvitor.onstar.service.SelectUserContactsForMobile;
import com.elvitor.protocol.SelectUserContactsResult;
import com.ralvilor.DownloadDialog;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class FriendsListLoadTask extends AsyncTask
{
    final FriendsCollect owner;

    FriendsListLoadTask(FriendsCollect collect)
    {
        owner = collect;
    }

    protected final Object doInBackground(Object aobj[])
    {
        String as[];
        String s;
        as = (String[])aobj;
        s = as[0];
        SelectUserContactsForMobile.selectUserContactsForMobile(s, "0");
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((ServiceResult)obj);
        if (owner.friendList != null)
        {
            owner.friendList.clear();
        }
        if (owner.progressDialog != null && owner.progressDialog.isShowing())
        {
            owner.progressDialog.dismiss();
        }
        if (ServiceResult.getInstance().getStatus() != 0)
        {
            owner.handler.sendEmptyMessage(2);
        } else
        {
            SelectUserContactsResult selectusercontactsresult = (SelectUserContactsResult)ServiceResult.getInstance().getData();
            if (selectusercontactsresult != null && selectusercontactsresult.getReturnCode().equals("200"))
            {
                byte abyte0[] = Base64.decode(selectusercontactsresult.getTObj(), Base64.DEFAULT);
                byte abyte1[] = GzipUtil.decompress(CryptoUtil.decrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), abyte0));
                String s;
                try
                {
                    s = new String(abyte1, "UTF-8");
                }
                catch (UnsupportedEncodingException unsupportedencodingexception)
                {
                    unsupportedencodingexception.printStackTrace();
                    s = "";
                }
                com.google.gson.Gson parser = new com.google.gson.Gson();
                List list1 = null;
                if (!s.equals(""))
                {
                    list1 = (List)parser.fromJson(s, new FriendsListType(this).getType());
                }
                List list2 = list1;

                if (list2 != null && list2.size() > 0)
                {
                    int i2 = 0;
                    int j2 = list2.size();
                    do
                    {
                        if (i2 >= j2)
                        {
                            break;
                        }
                        UserInfo userinfo = new UserInfo();
                        String s1 = ((ContactEntity)list2.get(i2)).getName();
                        userinfo.setMobile(s1);
                        userinfo.setUserName(((ContactEntity)list2.get(i2)).getContactId());
                        userinfo.setAvatarUrl(ContactUtils.getContactIndex(s1));
                        userinfo.setAccessToken(((ContactEntity)list2.get(i2)).getError());
                        List list3 = ((ContactEntity)list2.get(i2)).getNumbers();
                        int j3 = 0;
                        for (int k3 = list3.size(); j3 < k3; j3++)
                        {
                            String s2 = ((ContactNumber)list3.get(j3)).getTypeId();
                            int i4 = 1;
                            try
                            {
                                i4 = Integer.valueOf(s2).intValue();
                            }
                            catch (Exception exception) { }
                            switch (i4)
                            {
                            case 1: // '\001'
                                userinfo.setCompanyName(((ContactNumber)list3.get(j3)).getNumber());
                                break;

                            case 2: // '\002'
                                userinfo.setNickname(((ContactNumber)list3.get(j3)).getNumber());
                                break;

                            case 3: // '\003'
                                userinfo.setPosition(((ContactNumber)list3.get(j3)).getNumber());
                                break;

                            case 4: // '\004'
                                userinfo.setDepartment(((ContactNumber)list3.get(j3)).getNumber());
                                break;
                            }
                        }

                        if (owner.friendList != null)
                        {
                            owner.friendList.add(userinfo);
                        }
                        i2++;
                    } while (true);
                    if (owner.friendList != null && owner.friendList.size() > 0)
                    {
                        ContactUtils.sortContacts(owner.friendList);
                    }
                    owner.refreshFriends();
                } else
                {
                    owner.refreshFriends();
                }
            } else
            {
                owner.refreshFriends();
            }
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        owner.progressDialog = null;
        owner.progressDialog = new DownloadDialog(owner);
        owner.progressDialog.setOnDismissListener(owner);
        owner.progressDialog.setOnCancelListener(owner);
        owner.progressDialog.setProgressText("\u6B63\u5728\u52A0\u8F7D\u2026");
        owner.progressDialog.show();
    }
}
