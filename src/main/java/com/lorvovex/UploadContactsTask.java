/*
 * Uploads the selected contacts for UploadFriends and turns the server's reply into a list of
 * contacts. doInBackground sends the JSON in params[0] and, when the list is showing and the call
 * succeeded, uploads selectedFriends as well. onPostExecute decodes the reply left in
 * ServiceResult (Base64, decryption, gunzip, UTF-8 JSON via Gson), fills uploadFriends.contacts
 * and records the upload state. For upload type 5 it then opens FirstuploadReply; otherwise it
 * shows a count summary. onPreExecute creates the contactLoader that onPostExecute dismisses.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.widget.GlobalStore;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserInfo;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.contactsync.ContactQueryResult;
import com.elvitor.contactsync.ContactUploader;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.GzipUtil;
import com.elvitor.contactsync.ServiceResult;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class UploadContactsTask extends AsyncTask {

    UploadContactsTask(UploadFriends uploadfriends) {
        uploadFriends = uploadfriends;
    }

    protected final Object doInBackground(Object params[]) {
        // Callers must pass a String array with the JSON payload at index 0; an empty array throws
        // ArrayIndexOutOfBoundsException.
        String as[] = (String[]) params;
        ContactUploader.uploadContactsJson(ContactUtils.getPhoneNumber(uploadFriends), as[0], "0");
        // ServiceResult holds the result of the latest call, so status 0 here reflects the JSON
        // upload just above.
        if (uploadFriends.showingList && ServiceResult.getInstance().getStatus() == 0)
            ContactUtils.uploadContacts(uploadFriends, uploadFriends.selectedFriends);
        // The 0 is autoboxed to the Integer that onPostExecute casts; the real outcome travels
        // through ServiceResult.
        return 0;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Integer) obj);
        if (uploadFriends.contactLoader != null && uploadFriends.contactLoader.isShowing())
            uploadFriends.contactLoader.dismiss();
        Log.i("WhiteStar", "onPostExecute:1");
        if (ServiceResult.getInstance().getStatus() == 0) {
            Log.i("WhiteStar", "onPostExecute:2");
            // Data from a successful call is treated as a Base64 string, which is decoded,
            // decrypted by CryptoUtil with a fixed key and gunzipped before being read as UTF-8
            // text.
            byte[] encrypted = Base64.decode((String) ServiceResult.getInstance().getData(), Base64.DEFAULT);
            byte[] decompressed = GzipUtil.decompress(CryptoUtil.decrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), encrypted));
            String json;
            try {
                json = new String(decompressed, "UTF-8");
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                unsupportedencodingexception.printStackTrace();
                // An empty string marks unusable text and leads to a null result below.
                json = "";
            }

            Log.i("WhiteStar", "jstring length: " + json.length());
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ContactQueryResult result;
            // UploadContactsResultToken supplies Gson's target type; an empty payload skips
            // parsing entirely.
            if (!json.equals(""))
                result = (ContactQueryResult) gson.fromJson(json, new UploadContactsResultToken(this).getType());
            else
                result = null;

            if (result != null)
                Log.i("WhiteStar", "ContactsResult ReturnCode:  " + result.getReturnCode());
            else
                Log.i("WhiteStar", "ContactsResult\u4E3A\u7A7A");
            Log.i("WhiteStar", "onPostExecute:22");
            Log.i("WhiteStar", "onPostExecute:22 ContactsResult.getProperty(0):" + (result != null ? result.getProperty(0) : null));
            // Any reply without property 0 equal to "200", including an unparsable one, takes this
            // path and reads the returned contact list.
            if (result == null || result.getProperty(0) == null || !result.getProperty(0).equals("200")) {
                List list = result != null ? result.getContactList() : null;
                // lastSelectedIndex ends as the list size, or 0 for a null or empty list; a list
                // of 3 entries gives 3, and this value is later passed on as failureConunt.
                uploadFriends.lastSelectedIndex = 0;
                if (list != null && list.size() > 0)
                    uploadFriends.lastSelectedIndex = list.size();
                int size = list != null ? list.size() : 0;
                for (int i = 0; i < size; i++) {
                    UserInfo userInfo = new UserInfo();
                    UserContact contact = (UserContact) list.get(i);
                    // Entries without a name are not added, though they still count toward
                    // lastSelectedIndex.
                    if (contact.getName() != null) {
                        userInfo.setMobile(contact.getName());
                        userInfo.setNotifyEnabled(Boolean.valueOf(false));
                        userInfo.setAvatarUrl(ContactUtils.getContactIndex(contact.getName()));
                        // Each named contact needs at least one tel entry, because the first
                        // entry's info becomes the access token.
                        userInfo.setAccessToken(((ContactTel) contact.getTel().get(0)).getInfo());
                        userInfo.setActive(false);
                        // Each tel entry's phone number goes to a field by contact type: "1" to
                        // company name, "4" to department, "3" to position and "2" to nickname.
                        // Other types are dropped, and a later entry of the same type overwrites
                        // an earlier one.
                        for (int k = 0; k < contact.getTel().size(); k++) {
                            ContactTel tel = (ContactTel) contact.getTel().get(k);
                            if (tel.getContactType().equals("1"))
                                userInfo.setCompanyName(tel.getPhoneNum());
                            else if (tel.getContactType().equals("4"))
                                userInfo.setDepartment(tel.getPhoneNum());
                            else if (tel.getContactType().equals("3"))
                                userInfo.setPosition(tel.getPhoneNum());
                            else if (tel.getContactType().equals("2"))
                                userInfo.setNickname(tel.getPhoneNum());
                        }
                        // Contacts are appended; the list is not cleared in this method, so
                        // entries already present stay.
                        uploadFriends.contacts.add(userInfo);
                    }
                }
                // State 2 is written to preferences and to FriendsCollect.uploadState, and the
                // whole contacts list is shared through GlobalStore.
                PrefsUtil.putInt("isunupload", 2, uploadFriends);
                GlobalStore.getInstance().setValue(uploadFriends.contacts);
                FriendsCollect.uploadState = 2;
                PrefsUtil.putString("IsUpLoadContacts", "2", uploadFriends);
                PrefsUtil.putString("IsUNavailableUpLoadContacts", "1", uploadFriends);
                // Upload type 5 passes the counts to FirstuploadReply and finishes UploadFriends,
                // while other types show the summary in place.
                if (uploadFriends.uploadType == 5) {
                    Intent intent = new Intent(uploadFriends, FirstuploadReply.class);
                    intent.putExtra("titlecount", uploadFriends.selectedPositions.size());
                    intent.putExtra("failureConunt", uploadFriends.lastSelectedIndex);
                    uploadFriends.startActivity(intent);
                    uploadFriends.finish();
                    return;
                }
                // The summary reports selectedIndex, selectedIndex minus lastSelectedIndex, and
                // lastSelectedIndex; 10 selected with 3 returned gives 10, 7 and 3.
                uploadFriends.showResult("\u60A8\u5171\u4E0A\u4F20\u8054\u7CFB\u4EBA:" + uploadFriends.selectedIndex
                        + "\u4F4D\n\u53EF\u8BC6\u522B\u8054\u7CFB\u4EBA:" + (uploadFriends.selectedIndex - uploadFriends.lastSelectedIndex)
                        + "\u4F4D\n\u672A\u8BC6\u522B\u8054\u7CFB\u4EBA:" + uploadFriends.lastSelectedIndex + "\u4F4D");
                return;
            }
            // A "200" reply reads no list, so lastSelectedIndex resets to 0 and the upload state
            // becomes 1.
            uploadFriends.lastSelectedIndex = 0;
            FriendsCollect.uploadState = 1;
            PrefsUtil.putString("IsUpLoadContacts", "2", uploadFriends);
            PrefsUtil.putInt("IsFirstUseForIndex", 1, uploadFriends);
            if (uploadFriends.uploadType == 5) {
                Intent intent = new Intent(uploadFriends, FirstuploadReply.class);
                intent.putExtra("titlecount", uploadFriends.selectedPositions.size());
                intent.putExtra("failureConunt", uploadFriends.lastSelectedIndex);
                uploadFriends.startActivity(intent);
                uploadFriends.finish();
            } else {
                // Outside type 5 the state drops straight to 0, and with lastSelectedIndex at 0
                // the summary shows selectedIndex, selectedIndex and 0.
                FriendsCollect.uploadState = 0;
                uploadFriends.showResult("\u60A8\u5171\u4E0A\u4F20\u8054\u7CFB\u4EBA:" + uploadFriends.selectedIndex
                        + "\u4F4D\n\u53EF\u8BC6\u522B\u8054\u7CFB\u4EBA:" + (uploadFriends.selectedIndex - uploadFriends.lastSelectedIndex)
                        + "\u4F4D\n\u672A\u8BC6\u522B\u8054\u7CFB\u4EBA:" + uploadFriends.lastSelectedIndex + "\u4F4D");
            }
        } else {
            // A non-zero status only shows a toast; the contacts and stored state stay unchanged
            // in this method.
            Toast.makeText(uploadFriends, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u91CD\u8BD5\u3002", Toast.LENGTH_SHORT).show();
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        // A loader left from an earlier run is dismissed before a new one replaces it, so only one
        // stays on screen.
        if (uploadFriends.contactLoader != null && uploadFriends.contactLoader.isShowing())
            uploadFriends.contactLoader.dismiss();
        uploadFriends.contactLoader = null;
        uploadFriends.contactLoader = new DownloadDialog(uploadFriends);
        uploadFriends.contactLoader.setProgressText("\u6B63\u5728\u4E0A\u4F20\u8054\u7CFB\u4EBA... ");
        uploadFriends.contactLoader.showRealProgress();
        // progressPercent restarts at 0 before the dialog is shown and refreshAfterDelay is
        // called.
        uploadFriends.progressPercent = 0;
        uploadFriends.contactLoader.show();
        uploadFriends.refreshAfterDelay();
    }

    final UploadFriends uploadFriends;
}
