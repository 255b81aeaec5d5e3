/*
 * Loads the user's stored contacts from the service for a phone number and feeds them into
 * FriendsCollect. onPreExecute shows a progress dialog with the activity as its dismiss and cancel
 * listener. doInBackground makes the service call, and its outcome is read back through the
 * ServiceResult singleton, not the return value. onPostExecute decodes the payload (Base64,
 * decrypt, gunzip, UTF-8, JSON) and turns each entry into a UserInfo in collect.contacts. It then
 * sends collect.handler code 0 when contacts loaded, 1 for an empty or non-200 result, or 2 when
 * the call failed.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.ralvilor.DownloadDialog;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.GzipUtil;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.protocol.SelectUserContactsResult;
import com.elvitor.onstar.service.ContactEntity;
import com.elvitor.onstar.service.ContactNumber;
import com.elvitor.onstar.service.SelectUserContactsForMobile;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class ContactsLoadTask extends AsyncTask<String, String, Integer> {
	final FriendsCollect collect;

	ContactsLoadTask(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

 	/**
 	 * Takes the phone number as the first parameter, so params must not be empty, and always
 	 * returns null; the result is left in ServiceResult for onPostExecute.
 	 */
 	protected Integer doInBackground(String... params) {
 		String phoneNumber = params[0];
        SelectUserContactsForMobile.selectUserContactsForMobile(phoneNumber, "1");

		return null;
	}

	@Override
	protected void onPostExecute(Integer num) {
		super.onPostExecute(num);
		// Both lists are cleared before the result is examined, so a failed load leaves the screen
		// with no contacts and no selection.
		if (collect.contacts != null) {
			collect.contacts.clear();
		}
		if (collect.selectedContacts != null) {
			collect.selectedContacts.clear();
		}
		// Status 0 means the call succeeded; any other value sends code 2, the network retry
		// toast.
		if(ServiceResult.getInstance().getStatus() == 0) {
			SelectUserContactsResult result = (SelectUserContactsResult) ServiceResult.getInstance().getData();

			if(result != null && result.getReturnCode().equals("200")) {
				String tObject = result.getTObj();
				// The payload is Base64 text of encrypted, gzip-compressed JSON, so the steps run
				// in reverse order: decode, decrypt with the fixed key, then decompress.
				byte[] bytes = Base64.decode(tObject, Base64.DEFAULT);
				byte[] biData = null;
	    		biData = CryptoUtil.decrypt(new String("REPLACE_WITH_24_BYTE_KEY").getBytes(), bytes);
	    		biData = GzipUtil.decompress(biData);
	    		
	    		String jstring = "";
	    		try {
					jstring = new String(biData, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
	    		Log.i("WhiteStar", "jstring: " + jstring);
	    		
	    		Gson gson = new Gson();
	    		List<ContactEntity> tmpContacts = null;
	    		// An empty string skips parsing and leaves tmpContacts null, which then sends code
	    		// 1.
	    		if (!jstring.equals("")) {
	    			tmpContacts = gson.fromJson(jstring, (new ContactsListToken(this)).getType());
	    		}
	    		
	    		if(tmpContacts != null && tmpContacts.size() > 0) {
	    			int i=0;
	    			int size = tmpContacts.size();
	    			for(i=0; i<size; i++) {
	    				// UserInfo fields carry other data here: mobile holds the contact name,
	    				// address the contact id, avatarUrl the index from getContactIndex, and
	    				// accessToken the entry's error value.
	    				UserInfo gUsercontactsForMobile  = new UserInfo();
	    				String contactsTmp = tmpContacts.get(i).getName();
	    				gUsercontactsForMobile.setMobile(contactsTmp);
	    				gUsercontactsForMobile.setAddress(tmpContacts.get(i).getContactId());
	    				String temp = ContactUtils.getContactIndex(contactsTmp);
	    				gUsercontactsForMobile.setAvatarUrl(temp);
	    				gUsercontactsForMobile.setAccessToken(tmpContacts.get(i).getError());
	    				List<ContactNumber> tmContactNumbers = tmpContacts.get(i).getNumbers();
	    				int tmSize = tmContactNumbers.size();
	    				for(int j=0; j<tmSize; j++) {
	    					String tempContactStringString = tmContactNumbers.get(j).getTypeId();
	    					// Numbers go by type id into four fields: 1 company name, 2 nickname,
	    					// 3 position, 4 department. A later number of the same type overwrites
	    					// an earlier one, and other types are dropped. For example, ids "2",
	    					// "x", "9" set the nickname, then store the "x" number as company name
	    					// because parsing failed and type stayed 1, then ignore the "9" one.
	    					int type = 1;
	    					try {
								type = Integer.valueOf(tempContactStringString);
							} catch (Exception e) {
								// a non-numeric type id keeps the default type
							}
	    					
	    					switch (type) {
							case 1:
								gUsercontactsForMobile.setCompanyName(tmContactNumbers.get(j).getNumber());
								break;
							case 2:
								gUsercontactsForMobile.setNickname(tmContactNumbers.get(j).getNumber());
								break;
							case 3:
								gUsercontactsForMobile.setPosition(tmContactNumbers.get(j).getNumber());
								break;
							case 4:
								gUsercontactsForMobile.setDepartment(tmContactNumbers.get(j).getNumber());
								break;
								
							default:
								break;
							}
	    				}
	    				// Only entries whose canIvr is 1 are kept; the others are built and then
	    				// discarded.
	    				if (tmpContacts.get(i).getCanIvr() == 1 && collect.contacts != null) {
	        				collect.contacts.add(gUsercontactsForMobile);
						}	    				
	    			}
	    			// Sorting runs after all entries are added, and code 0 is sent even if no
	    			// entry passed the canIvr filter.
	    			ContactUtils.sortContacts(collect.contacts);
	    			collect.handler.sendEmptyMessage(0);
	    		} else {
	    			collect.handler.sendEmptyMessage(1);
	    		}
				
			} else {
				collect.handler.sendEmptyMessage(1);
			}
		} else {
			collect.handler.sendEmptyMessage(2);
		}
	}

	/**
	 * Runs on the main thread before the background call. Each run replaces the dialog reference
	 * with a fresh dialog, with FriendsCollect itself as dismiss and cancel listener.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		collect.progressDialog = null;
		collect.progressDialog = new DownloadDialog(collect);
		collect.progressDialog.setOnDismissListener(collect);
		collect.progressDialog.setOnCancelListener(collect);
		collect.progressDialog.setProgressText("正在加载…");
		collect.progressDialog.show();
	}

}
