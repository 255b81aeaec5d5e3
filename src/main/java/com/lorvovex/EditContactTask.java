/*
 * Submits an edited contact for the delFriend screen on a background thread, then updates that
 * screen from the service's reply. onPreExecute replaces any loading dialog that is showing.
 * doInBackground sends the phone number, the contact's mobile, the delFriend helper as JSON and
 * the chosen call-number index to ContactsUpdater. onPostExecute reads the outcome from the
 * ServiceResult singleton. A success reply (property 0 equal to "200") records flags in PrefsUtil
 * and in the static fields of FriendsCollect and closes the screen; any other reply shows its
 * error text in errorLayout or in a toast.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvilor.DownloadDialog;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserInfo;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.onstar.service.ContactsUpdater;
import com.elvitor.protocol.UserContactListResult;
import com.widget.GlobalStore;

import java.io.UnsupportedEncodingException;

final class EditContactTask extends AsyncTask
{
    final delFriend friend;

    EditContactTask(delFriend delfriend)
    {
        friend = delfriend;
    }

    /**
     * Returns null, so the value handed to onPostExecute is always null and the real outcome must
     * be read from ServiceResult. A callNumberIndex of 0 is sent as an empty string and any other
     * index as its decimal text, e.g. 2 becomes "2".
     */
    protected final Object doInBackground(Object aobj[])
    {
    	if(friend.callNumberIndex == 0){
    		ContactsUpdater.updateContactsAndDefaultCall(ContactUtils.getPhoneNumber(friend), friend.contact.getMobile(), (new Gson()).toJson(friend.helper),"");
    	}else{
    		ContactsUpdater.updateContactsAndDefaultCall(ContactUtils.getPhoneNumber(friend), friend.contact.getMobile(), (new Gson()).toJson(friend.helper),friend.callNumberIndex+"");
    	}
        return null;
    }

    protected final void onCancelled()
    {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj)
    {
        UserContactListResult usercontactlistresult;
        super.onPostExecute((Integer)obj);
        if(friend.loadingDialog != null && friend.loadingDialog.isShowing())
            friend.loadingDialog.dismiss();
        // Any nonzero status is treated as a network failure: the error layout is hidden, a dialog
        // of type 2 is shown and the data is never parsed.
        if(ServiceResult.getInstance().getStatus() != 0)
        {
            friend.errorLayout.setVisibility(View.GONE);
            friend.showConfirmDialog(2, "\u63D0\u793A", "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u91CD\u8BD5\u3002");
            Log.i("WhiteStar", "\u4FEE\u6539\u8054\u7CFB\u4EBA\u5931\u8D25\uFF01");
            return;
        }
        // The data field holds Base64 text, which is decoded and then decrypted by CryptoUtil with
        // the bytes of the fixed key to give the JSON reply.
        byte abyte0[] = Base64.decode(ServiceResult.getInstance().getData().toString(), Base64.DEFAULT);
        byte abyte1[] = CryptoUtil.decrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), abyte0);
        String s = null;
        try
        {
            s = new String(abyte1, "UTF-8");
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            unsupportedencodingexception.printStackTrace();
            // The empty string means the parse below is skipped, so this path ends in the generic
            // failure toast.
            s = "";
        }
        Log.i("WhiteStar", (new StringBuilder("Login jstring: ")).append(s).toString());
        Gson gson = new Gson();
        usercontactlistresult = null;
        // An empty reply leaves the result null, which falls through to the final failure branch.
        if(!s.equals(""))
            usercontactlistresult = (UserContactListResult)gson.fromJson(s, (new ContactTypeToken(this)).getType());
        // Property 0 is the reply code, and only the text "200" counts as success; a null result
        // or a missing code gets the generic failure toast.
        if(usercontactlistresult != null && usercontactlistresult.getProperty(0) != null)
        {
            if(usercontactlistresult.getProperty(0).equals("200"))
            {
                // On success the upload flag is always set to "2"; fromSource then decides which
                // deleteSource FriendsCollect receives.
                PrefsUtil.putString("IsUpLoadContacts", "2", friend);
                if(friend.fromSource == 2)
                {
                	FriendsCollect.deleteSource = 2;
                    String unavailable = PrefsUtil.getString("IsUNavailableUpLoadContacts", friend);
                    // When the unavailable flag is "1", the edited contact is dropped from the
                    // cached list and an upload state is chosen. When it is "3", the flag moves to
                    // "2". Any other value changes nothing more.
                    if(unavailable.equals("1"))
                    {
                        PrefsUtil.putString("IsUNavailableUpLoadContacts", "1", friend);
                        if(friend.contactList != null && friend.contactList.size() > 0)
                        {
                            // Removes only the first entry whose mobile matches the edited
                            // contact, then stops, since a removal shifts the later indexes; e.g.
                            // a match at index 3 of 5 entries leaves 4.
                            for(int i = 0; i < friend.contactList.size(); i++)
                                if(((UserInfo)friend.contactList.get(i)).getMobile().equals(friend.contact.getMobile()))
                                {
                                    friend.contactList.remove(i);
                                    break;
                                }

                            // The shortened list is stored back in GlobalStore.
                            GlobalStore.getInstance().setValue(friend.contactList);
                            Log.i("WhiteStar", (new StringBuilder(String.valueOf(friend.contactList.size()))).toString());
                        }
                        // isunupload defaults to 1 when unset, which gives uploadState 2; any
                        // other stored value gives 3.
                        if(PrefsUtil.getInt("isunupload", friend, 1) == 1)
                            FriendsCollect.uploadState = 2;
                        else
                            FriendsCollect.uploadState = 3;
                    } else if(unavailable.equals("3"))
                    {
                        FriendsCollect.deleteSource = 2;
                        PrefsUtil.putString("IsUNavailableUpLoadContacts", "2", friend);
                    }
                } else
                {
                	// An edit from any source other than 2 sets deleteSource to 1.
                	FriendsCollect.deleteSource = 1;
                }
                // The screen is closed before the success toast, which still uses delFriend as its
                // context.
                friend.closeActivity();
    	    	Toast.makeText(friend, "\u4FEE\u6539\u8054\u7CFB\u4EBA\u6210\u529F!", Toast.LENGTH_SHORT).show();
                friend.errorLayout.setVisibility(View.GONE);
            } else
            {
                // The else below pairs with the inner if. When the first entity has a first tel
                // entry, that entry's info is shown in errorLayout with line breaks removed;
                // otherwise the layout is hidden. With no list entities, the layout is left as it
                // was.
                if(usercontactlistresult.getListEntity() != null && usercontactlistresult.getListEntity().size() > 0)
                    if(usercontactlistresult.getListEntity().get(0) != null && ((UserContact)usercontactlistresult.getListEntity().get(0)).getTel() != null && ((UserContact)usercontactlistresult.getListEntity().get(0)).getTel().get(0) != null)
                    {
                        friend.errorLayout.setVisibility(View.VISIBLE);
                        friend.errorText.setText(((ContactTel)((UserContact)usercontactlistresult.getListEntity().get(0)).getTel().get(0)).getInfo().replace("\n", ""));
                    } else
                    {
                        friend.errorLayout.setVisibility(View.GONE);
                    }
                // Runs after the block above, so a non-null property 1 hides the error layout
                // again and shows its text as a toast instead.
                if(usercontactlistresult.getProperty(1) != null)
                {
                    friend.errorLayout.setVisibility(View.GONE);
                    if(usercontactlistresult.getProperty(1) != null)
                    	Toast.makeText(friend, usercontactlistresult.getProperty(1).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } else
        {
	        // Reached when the reply was empty or has no property 0.
	        friend.errorLayout.setVisibility(View.GONE);
        	Toast.makeText(friend, "\u4FEE\u6539\u8054\u7CFB\u4EBA\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5!",
        			1000).show();
        }
    }

    /**
     * Dismisses any dialog still showing from an earlier run and replaces it, with delFriend as
     * the listener for both cancel and dismiss, so only one loading dialog is on screen at a time.
     */
    protected final void onPreExecute()
    {
        super.onPreExecute();
        if(friend.loadingDialog != null && friend.loadingDialog.isShowing())
            friend.loadingDialog.dismiss();
        friend.loadingDialog = null;
        friend.loadingDialog = new DownloadDialog(friend);
        friend.loadingDialog.setOnCancelListener(friend);
        friend.loadingDialog.setOnDismissListener(friend);
        friend.loadingDialog.setProgressText("\u6B63\u5728\u63D0\u4EA4\u8BF7\u6C42\u2026 ");
        friend.loadingDialog.show();
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        super.onProgressUpdate((Integer[])aobj);
    }
}
