/*
 * Loads the user's saved contacts from the service and rebuilds FriendsCollect's friendList from
 * them. doInBackground sends the first argument to SelectUserContactsForMobile and returns null,
 * so onPostExecute reads the shared ServiceResult instead. There the list is cleared and the
 * progress dialog closed. On return code "200", the payload is Base64-decoded, decrypted,
 * gunzipped and parsed by Gson into ContactEntity objects, each copied into a UserInfo. The list
 * is then sorted and refreshFriends is called. A non-zero status sends message 2 to the owner's
 * handler instead.
 */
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
        // The list is cleared before the status check, so even a failed call leaves no old entries
        // behind.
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
                // Decryption comes before decompression because the gzip stream sits inside the
                // encrypted bytes.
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
                List contacts = null;
                if (!s.equals(""))
                {
                    // FriendsListType carries the generic List<ContactEntity> type, which a plain
                    // class literal cannot express because of erasure.
                    contacts = (List)parser.fromJson(s, new FriendsListType(this).getType());
                }

                if (contacts != null && contacts.size() > 0)
                {
                    int i = 0;
                    int count = contacts.size();
                    do
                    {
                        if (i >= count)
                        {
                            break;
                        }
                        UserInfo userinfo = new UserInfo();
                        // The UserInfo setters hold other data than their names say. The entity
                        // name goes to mobile, the contact id to userName, the name's index from
                        // ContactUtils to avatarUrl, and the error field to accessToken. Code
                        // reading these UserInfo objects must use the same mapping.
                        String name = ((ContactEntity)contacts.get(i)).getName();
                        userinfo.setMobile(name);
                        userinfo.setUserName(((ContactEntity)contacts.get(i)).getContactId());
                        userinfo.setAvatarUrl(ContactUtils.getContactIndex(name));
                        userinfo.setAccessToken(((ContactEntity)contacts.get(i)).getError());
                        List numbers = ((ContactEntity)contacts.get(i)).getNumbers();
                        int j = 0;
                        for (int size = numbers.size(); j < size; j++)
                        {
                            String typeId = ((ContactNumber)numbers.get(j)).getTypeId();
                            // A null or non-numeric typeId leaves type at 1. For example, "x"
                            // makes Integer.valueOf throw, the exception is swallowed, and the
                            // number is stored as companyName.
                            int type = 1;
                            try
                            {
                                type = Integer.valueOf(typeId).intValue();
                            }
                            catch (Exception exception) { }
                            // Types 1 to 4 fill companyName, nickname, position and department.
                            // Any other value, such as 7, matches no case and the number is
                            // dropped. A later number of the same type overwrites an earlier one.
                            switch (type)
                            {
                            case 1:
                                userinfo.setCompanyName(((ContactNumber)numbers.get(j)).getNumber());
                                break;

                            case 2:
                                userinfo.setNickname(((ContactNumber)numbers.get(j)).getNumber());
                                break;

                            case 3:
                                userinfo.setPosition(((ContactNumber)numbers.get(j)).getNumber());
                                break;

                            case 4:
                                userinfo.setDepartment(((ContactNumber)numbers.get(j)).getNumber());
                                break;
                            }
                        }

                        if (owner.friendList != null)
                        {
                            owner.friendList.add(userinfo);
                        }
                        i++;
                    } while (true);
                    if (owner.friendList != null && owner.friendList.size() > 0)
                    {
                        // The list is sorted once, after every entry is added, and only when it
                        // holds at least one entry.
                        ContactUtils.sortContacts(owner.friendList);
                    }
                    owner.refreshFriends();
                } else
                {
                    // An empty or unparseable reply still calls refreshFriends, with the list
                    // already cleared.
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
        // The owner is told of both dismiss and cancel of this dialog. onPostExecute closes the
        // dialog before it looks at the result.
        owner.progressDialog.setOnDismissListener(owner);
        owner.progressDialog.setOnCancelListener(owner);
        owner.progressDialog.setProgressText("\u6B63\u5728\u52A0\u8F7D\u2026");
        owner.progressDialog.show();
    }
}
