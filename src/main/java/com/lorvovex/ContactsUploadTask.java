/*
 * Uploads contacts as JSON from the FirstUpload screen and handles the server reply. onPreExecute
 * replaces the loading dialog with a progress dialog, resets progressPercent and calls
 * startDelayed. doInBackground sends params[0] with the phone number from ContactUtils, and
 * onPostExecute reads the outcome from the ServiceResult singleton. A decoded reply whose property
 * 0 is "200" marks the upload done in preferences and starts an UploadTask. Any other reply treats
 * its contact list as failed entries, stores them in GlobalStore and opens FirstuploadReply with
 * the total and failed counts.
 */
package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvilor.DownloadDialog;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.ContactQueryResult;
import com.elvitor.contactsync.ContactUploader;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.GzipUtil;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.crypto.CryptoUtil;
import com.widget.GlobalStore;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class ContactsUploadTask extends AsyncTask<String, String, Integer> {
	final FirstUpload upload;

	ContactsUploadTask(FirstUpload firstUpload) {
		upload = firstUpload;
	}

 	/**
 	 * params[0] is the contacts JSON to send. The return is always 0, and onPostExecute takes the
 	 * outcome from ServiceResult instead.
 	 */
 	protected Integer doInBackground(String... params) {
 		String phone = ContactUtils.getPhoneNumber(upload);
 		ContactUploader.uploadContactsJson(phone, params[0], "0");	
 		return 0;
	}

	@Override
	protected void onPostExecute(Integer num) {
		super.onPostExecute(num);
		Log.i("WhiteStar", "onPostExecute:1");
		if(ServiceResult.getInstance().getStatus() == 0) {
    		Log.i("WhiteStar", "onPostExecute:2");
    		// On success the data is a String holding Base64 of encrypted, gzip-compressed JSON,
    		// undone in reverse order as in ContactsLoadTask.
    		String respons = (String) ServiceResult.getInstance().getData();
    		byte[] bytes = Base64.decode(respons, Base64.DEFAULT);
    		byte[] biData = null;
    		biData = CryptoUtil.decrypt(new String("REPLACE_WITH_24_BYTE_KEY").getBytes(), bytes);
    		biData = GzipUtil.decompress(biData);

    		String jstring = "";
    		try {
				jstring = new String(biData, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
    		Log.i("WhiteStar", "jstring length: " + jstring.length());

    		Gson gson = new Gson();
    		ContactQueryResult ContactsResult = null;
    		// An empty decoded string leaves ContactsResult null, which falls into the failure
    		// branch below with zero failed contacts.
    		if (!jstring.equals("")) {
    			ContactsResult = gson.fromJson(jstring, (new ContactsResultToken(this)).getType());
    		}
    		
    		if(ContactsResult != null) {
    			Log.i("WhiteStar", "ContactsResult ReturnCode:  " + ContactsResult.getReturnCode());
    			
    		} else {
    			Log.i("WhiteStar", "ContactsResult为空");
    		}
    		
    		
        	Log.i("WhiteStar", "onPostExecute:22");
    		Log.i("WhiteStar", "onPostExecute:22 ContactsResult.getProperty(0):" + (ContactsResult != null ? ContactsResult.getProperty(0) : null));
    		// Success sets collectMode 1 and three preference flags before the follow-up
    		// UploadTask runs; count is reset because no contacts failed.
    		if (ContactsResult != null && ContactsResult.getProperty(0) != null && ContactsResult.getProperty(0).equals("200")) {
            	upload.count = 0;
            	FriendsCollect.collectMode = 1;
    		    PrefsUtil.putString("IsUpLoadContacts", "2", upload);
    		    PrefsUtil.putInt("IsFirstUseForIndex", 1, upload);
    		    PrefsUtil.putInt("isunupload", 2, upload);
    		    new UploadTask(upload).execute();
    		}else {
    			// Any reply other than "200", a null one included, lands here, and count becomes
    			// the size of the returned contact list. For example, a reply listing 3 contacts
    			// gives failureConunt 3, while titlecount is the size of upload.contacts.
    			List<UserContact> ContactsList = ContactsResult != null ? ContactsResult.getContactList() : null;
    			upload.count = 0;
        		if(ContactsList != null && ContactsList.size() > 0) {//表示有失败数据
            		upload.count = ContactsList.size();
        		}
        		
        		int i=0;
        		int size = ContactsList != null ? ContactsList.size() : 0;
    			for(i=0; i<size; i++) {
    				UserInfo user = new UserInfo();
    				UserContact tempContactInfo = ContactsList.get(i);
    				// Entries without a name are still counted in count but are not added to
    				// pendingContacts.
    				if(tempContactInfo.getName() != null) {
    					user.setMobile(tempContactInfo.getName());
    					user.setNotifyEnabled(false);
    					String temp = ContactUtils.getContactIndex(tempContactInfo.getName());
    					user.setAvatarUrl(temp);
    					// The access token comes from the first tel entry's info, so each named
    					// entry needs at least one tel.
    					user.setAccessToken(((ContactTel) tempContactInfo.getTel().get(0)).getInfo());
    					user.setActive(false);
    					int j = 0;
    					for (j = 0; j < tempContactInfo.getTel().size(); j++) {
    						ContactTel contactTel = (ContactTel) tempContactInfo.getTel().get(j);
    						// Type strings "1" to "4" map to company name, department, position
    						// and nickname as the branches show; a later tel of the same type
    						// overwrites the earlier one.
    						if(contactTel.getContactType().equals("1")) {
    	    					user.setCompanyName(contactTel.getPhoneNum());
    	    				} else if(contactTel.getContactType().equals("4")) {
    	    					user.setDepartment(contactTel.getPhoneNum());
    	    				} else if(contactTel.getContactType().equals("3")) {
    	    					user.setPosition(contactTel.getPhoneNum());
    	    				} else if(contactTel.getContactType().equals("2")) {
    	    					user.setNickname(contactTel.getPhoneNum());
    	    				}
    					}
    					upload.pendingContacts.add(user);
    				}
    			}
    			
    			// pendingContacts is passed on through the GlobalStore singleton, whose value
    			// ReloadClickListener later reads back as the selection.
    			GlobalStore store = GlobalStore.getInstance();
    			store.setValue(upload.pendingContacts);
    			
    			// collectMode 2 marks this failure path for FriendsCollect, against 1 on success.
    			FriendsCollect.collectMode = 2;
    			PrefsUtil.putString("IsUpLoadContacts", "2", upload);
    			PrefsUtil.putString("IsUNavailableUpLoadContacts", "1", upload);
            	Intent intent = new Intent(upload, FirstuploadReply.class);
            	Log.i("WhiteStar","titlecount:"+ upload.contacts.size());
        		intent.putExtra("titlecount", upload.contacts.size());
        		intent.putExtra("failureConunt", upload.count);
        		Log.i("WhiteStar","failureConunt:"+  upload.contacts.size());    
            	upload.startActivity(intent);
        		// FirstUpload finishes right after starting the reply screen, so back does not
        		// return to it.
        		upload.finish();
    			
    		}
    		    		
    	} else {
    		// On a failed call only the dialog is closed and a retry toast shown; no preferences
    		// or modes change.
    		if (upload.loadingDialog != null && upload.loadingDialog.isShowing()) {
    			upload.loadingDialog.dismiss();
    		}
    		Toast toast = Toast.makeText(upload, "当前网络不稳定，请重试。", Toast.LENGTH_SHORT);
    		toast.show();
    	}
		
	}

	/**
	 * Any dialog still showing from an earlier run is dismissed before a new one replaces the
	 * reference, so it does not stay on screen.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (upload.loadingDialog != null && upload.loadingDialog.isShowing()) {
			upload.loadingDialog.dismiss();
		}
		upload.loadingDialog = null;
		upload.loadingDialog = new DownloadDialog(upload);
		upload.loadingDialog.setProgressText("正在上传...");
		upload.progressPercent = 0;
		upload.loadingDialog.show();
		upload.loadingDialog.showRealProgress();
		upload.startDelayed();
	}
}
