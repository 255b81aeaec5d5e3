package com.lorvovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;
import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserContactList;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.contactsync.GzipUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FirstUpload extends BaseActivity implements View.OnClickListener {
    List<UserInfo> contacts = new ArrayList<UserInfo>();
    public List<UserInfo> pendingContacts = new ArrayList<UserInfo>();
    private ContactsUploadTask uploadTask;
    private UserContactList uploadRequest;
    private LinearLayout backgroundLayout;
    int progressStep = 1;
    public int count;
    private int totalCount;
    int progressPercent = 0;
    private Button backButton;
    private LinearLayout allUploadLayout;
    private LinearLayout partUploadLayout;
    DownloadDialog loadingDialog;

    /**
     * Posts UploadProgressRunnable on the shared handler to run 100 ms later, not inline.
     */
    public final void startDelayed() {
        handler.postDelayed(new UploadProgressRunnable(this), 100);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate reach this switch. Any other id falls
        // through and does nothing.
        switch (v.getId()) {
        case R.id.allupload:
            if (ApplicationEx.isNetworkAvailable()) {
                uploadRequest = null;
                uploadRequest = new UserContactList();
                // Builds one upload entry per contact loaded in onCreate. If the list is empty,
                // the request is still encoded and sent.
                int length = contacts.size();

                int index = 0;
                for (int i = index; i < length; i++) {
                    UserInfo info = contacts.get(i);
                    UserContact userContact = new UserContact();

                    // The entry name comes from getMobile(). The four numbers below come from
                    // getCompanyName, getDepartment, getPosition and getNickname, with type codes
                    // 1, 4, 3 and 2. LocalUploadFriend.saveContact uses the same codes in the same
                    // order.
                    userContact.setName(info.getMobile());
                    if (info.getCompanyName() != null && !info.getCompanyName().equals("")) {
                        ContactTel tel = new ContactTel();
                        tel.setContactType("1");
                        // The replaces run in this order and strip "+86" anywhere in the string,
                        // not just at the start. Example: "+86 138-1234-5678" becomes "+86
                        // 13812345678", then "+8613812345678", then "13812345678".
                        tel.setPhoneNum(info.getCompanyName().replace("-", "").replace(" ", "").replace("+86", ""));
                        userContact.addTel(tel);
                    }
                    if (info.getDepartment() != null && !info.getDepartment().equals("")) {
                        ContactTel tel = new ContactTel();
                        tel.setContactType("4");
                        tel.setPhoneNum(info.getDepartment().replace("-", "").replace(" ", "").replace("+86", ""));
                        userContact.addTel(tel);
                    }
                    if (info.getPosition() != null && !info.getPosition().equals("")) {
                        ContactTel tel = new ContactTel();
                        tel.setContactType("3");
                        tel.setPhoneNum(info.getPosition().replace("-", "").replace(" ", "").replace("+86", ""));
                        userContact.addTel(tel);
                    }
                    if (info.getNickname() != null && !info.getNickname().equals("")) {
                        ContactTel tel = new ContactTel();
                        tel.setContactType("2");
                        tel.setPhoneNum(info.getNickname().replace("-", "").replace(" ", "").replace("+86", ""));
                        userContact.addTel(tel);
                    }
                    // A contact with no non-empty number still gets one blank ContactTel, so every
                    // entry carries at least one tel.
                    if (userContact.getTel() == null || userContact.getTel().size() == 0) {
                        userContact.addTel(new ContactTel());
                    }

                    uploadRequest.addUserContact(userContact);
                }
                // The total is the number of contacts sent, counted before the task starts. It
                // does not depend on how many numbers each contact has.
                totalCount = uploadRequest.size();
                // Cancels any earlier upload before starting a new one, so repeated taps leave
                // only one task running.
                if (null != uploadTask) {
                    uploadTask.cancel(true);
                    uploadTask = null;
                }
                uploadTask = new ContactsUploadTask(FirstUpload.this);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String gsonString = gson.toJson(uploadRequest);
                if (gsonString != null) {
                    Log.i("YujiaAssistant", "gsonString length: " + gsonString.length());
                } else {
                    Log.i("YujiaAssistant", "gsonString=null  ");
                }
                // The payload is built as UTF-8 bytes, then gzip-compressed, then encrypted, then
                // Base64-encoded. Compression has to come before encryption, because
                // ciphertext does not shrink. The receiver has to undo the steps in reverse order.
                byte[] data = null;
                try {
                    data = gsonString.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                if (null != data) {
                    Log.i("WhiteStar", "zip前数组长度：" + data.length);
                    data = GzipUtil.compress(data);
                }
                // If encoding or compression leaves data null, ss stays null and the task below
                // still runs with a null argument.
                byte[] output = null;
                String ss = null;
                if (null != data) {
                    String key = "REPLACE_WITH_24_BYTE_KEY";
                    Log.i("WhiteStar", "zip后数组长度：" + data.length);
                    output = CryptoUtil.encrypt(key.getBytes(), data);
                    Log.i("WhiteStar", "加密后数组长度：" + output.length);
                    ss = Base64.encodeToString(output, Base64.NO_WRAP);
                    Log.i("WhiteStar", "base64后长度：" + ss.length());
                }
                uploadTask.execute(ss);
            } else {
                Toast.makeText(this, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

            break;
        case R.id.partupload:
            Intent intent = new Intent(FirstUpload.this, UploadFriends.class);
            // Hands off to UploadFriends with type 5, then finishes this screen so Back does not
            // return here.
            intent.putExtra("type", 5);
            startActivity(intent);
            finish();
            break;
        case R.id.firstbtnback:
            finish();

            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstuploadfriends);
        // Fills contacts before any click handler can read it. The "allupload" branch depends on
        // this list.
        ContactUtils.loadLocalContacts(this, contacts);
        backgroundLayout = (LinearLayout) findViewById(R.id.firstuploadbg);
        backButton = (Button) findViewById(R.id.firstbtnback);
        allUploadLayout = (LinearLayout) findViewById(R.id.allupload);
        partUploadLayout = (LinearLayout) findViewById(R.id.partupload);

        // 设置背景
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 costs 4 bytes per pixel, so a 480x800 background takes 1,536,000 bytes.
        // Purgeable and input-shareable let older Android reclaim those pixels under memory
        // pressure.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream is = getResources().openRawResource(R.drawable.yemianbg);
        Bitmap bm = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bm));
        Log.i("YujiaAssistant", "特别提示设置背景成功");

        backButton.setOnClickListener(this);
        allUploadLayout.setOnClickListener(this);
        partUploadLayout.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The background is detached before recycle() so the view never draws a recycled bitmap.
        // The cast assumes the background is still the BitmapDrawable set in onCreate.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundLayout.getBackground();
        backgroundLayout.setBackgroundResource(0);
        bitmapDrawable.setCallback(null);
        bitmapDrawable.getBitmap().recycle();
        Log.i("YujiaAssistant", "特别提示销毁背景成功");
    }

}
