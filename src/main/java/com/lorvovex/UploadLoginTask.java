/*
 * Logs in again with the stored phone number and password, then starts the contact upload for
 * UploadFriends. doInBackground only calls LoginCall.login, and onPostExecute reads the outcome
 * from the ServiceResult singleton. On success it saves fields from the login info to prefs, then
 * turns uploadInfo into JSON, gzips it, encrypts it, Base64-encodes it and passes the result to a
 * new UploadContactsTask. On either failure it closes the progress dialog and tells the user.
 * onPreExecute replaces the progress dialog before any of this runs.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.GzipUtil;
import com.elvitor.onstar.service.LoginCall;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.LoginResult;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadLoginTask extends AsyncTask {

    UploadLoginTask(UploadFriends uploadfriends) {
        uploadFriends = uploadfriends;
    }

    protected final Object doInBackground(Object params[]) {
        Log.i("YujiaAssistant", "start getuser");
        String imei = ContactUtils.getImei(uploadFriends);
        // Falls back to a fixed id when no IMEI is available.
        String deviceId = imei == null ? "1234" : imei;
        LoginCall.login(PrefsUtil.getString("MSC_PHONENUM", uploadFriends), PrefsUtil.getString("MSC_PWD", uploadFriends), deviceId);
        // Always null; onPostExecute reads the outcome from ServiceResult.getInstance(), not from
        // this value.
        return null;
    }

    protected final void onCancelled() {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((ServiceResult) obj);
        // Status 0 means the call went through; the login state checked below decides whether the
        // login was accepted.
        if (ServiceResult.getInstance().getStatus() == 0) {
            LoginResult usersessioninfo = (LoginResult) ServiceResult.getInstance().getData();
            if (usersessioninfo.getLoginState() == 0) {
                PrefsUtil.putString("IsLogined", "1", uploadFriends);
                Log.i("YujiaAssistant", "\u672C\u5730\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u6210\u529F");
                String loginInfo = usersessioninfo.getLoginInfo();
                // Each of the four values is stored only when non-empty, so a reply that lacks one
                // keeps whatever the prefs held before.
                if (loginInfo != null && !loginInfo.equals("")) {
                    try {
                        JSONObject jsonobject = new JSONObject(loginInfo);
                        String areaCode = jsonobject.optString("areaCode");
                        String memberType = jsonobject.optString("memberType");
                        String resDate = jsonobject.optString("resDate");
                        String callType = jsonobject.optString("CallType");
                        if (areaCode != null && !areaCode.equals(""))
                            PrefsUtil.putString("areaCode", areaCode, uploadFriends);
                        if (memberType != null && !memberType.equals(""))
                            PrefsUtil.putString("memberType", memberType, uploadFriends);
                        if (resDate != null && !resDate.equals(""))
                            PrefsUtil.putString("resDate", resDate, uploadFriends);
                        if (callType != null && !callType.equals(""))
                            PrefsUtil.putString("CallType", callType, uploadFriends);
                        Log.i("WhiteStar", "areaCode: " + areaCode + " memberType: " + memberType + " resDate:" + resDate + " CallType:" + callType);
                    } catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                    }
                }
                uploadFriends.contactLoader.setOnDismissListener(null); // its dismissal by the upload must not cancel the upload
                // Stored on the activity before it runs, so the activity holds the running upload
                // task.
                uploadFriends.uploadTask = new UploadContactsTask(uploadFriends);
                String gsonString = new com.google.gson.Gson().toJson(uploadFriends.uploadInfo);
                if (gsonString != null)
                    Log.i("YujiaAssistant", "gsonString length: " + gsonString.length());
                else
                    Log.i("YujiaAssistant", "gsonString=null  ");

                byte[] jsonBytes;
                try {
                    // Every Java platform must support UTF-8, so this catch is not reached in
                    // practice.
                    jsonBytes = gsonString.getBytes("UTF-8");
                } catch (UnsupportedEncodingException unsupportedencodingexception) {
                    unsupportedencodingexception.printStackTrace();
                    jsonBytes = null;
                }

                byte[] compressed;
                if (jsonBytes != null)
                    compressed = GzipUtil.compress(jsonBytes);
                else
                    compressed = null;

                // The order is gzip, then encrypt, then Base64 without line breaks; encoded is
                // null only when an earlier step produced null, and the task is started either
                // way.
                String encoded = compressed != null
                        ? Base64.encodeToString(CryptoUtil.encrypt("REPLACE_WITH_24_BYTE_KEY".getBytes(), compressed), Base64.NO_WRAP)
                        : null;

                uploadFriends.uploadTask.execute(new String[]{
                        encoded
                });
            } else {
                Log.i("YujiaAssistant", "\u8C03\u7528webservice\u6210\u529F\uFF0C\u672C\u5730\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u5931\u8D25");
                // Only a dialog that is still showing is dismissed.
                if (uploadFriends.contactLoader != null && uploadFriends.contactLoader.isShowing())
                    uploadFriends.contactLoader.dismiss();
                uploadFriends.showTip("\u60A8\u7684\u8D26\u53F7\u5DF2\u5728\u53E6\u4E00\u53F0\u8BBE\u5907\u4E0A\u767B\u5F55\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55!");
            }
        } else {
            Log.i("YujiaAssistant", "\u7531\u4E8E\u7F51\u7EDC\u539F\u56E0\uFF0C\u672C\u5730\u6536\u85CF\u9875\u81EA\u52A8\u767B\u5F55\u5931\u8D25");
            if (uploadFriends.contactLoader != null && uploadFriends.contactLoader.isShowing())
                uploadFriends.contactLoader.dismiss();
            Toast.makeText(uploadFriends, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        // A dialog from an earlier run is closed before the new one replaces it.
        if (uploadFriends.contactLoader != null && uploadFriends.contactLoader.isShowing())
            uploadFriends.contactLoader.dismiss();
        uploadFriends.contactLoader = null;
        uploadFriends.contactLoader = new DownloadDialog(uploadFriends);
        // The activity gets both the cancel and the dismiss events of the new dialog; the success
        // path removes the dismiss listener before the upload starts.
        uploadFriends.contactLoader.setOnCancelListener(uploadFriends);
        uploadFriends.contactLoader.setOnDismissListener(uploadFriends);
        uploadFriends.contactLoader.setProgressText("\u6B63\u5728\u4E0A\u4F20\u8054\u7CFB\u4EBA...");
        // Reset to 0 so the new dialog does not start from an earlier run's percentage.
        uploadFriends.progressPercent = 0;
        uploadFriends.contactLoader.show();
        uploadFriends.contactLoader.showRealProgress();
        uploadFriends.refreshAfterDelay();
    }

    protected final void onProgressUpdate(Object values[]) {
        super.onProgressUpdate((Integer[]) values);
    }

    final UploadFriends uploadFriends;
}
