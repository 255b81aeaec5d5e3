package com.lorvovex;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserInfo;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen for entering or editing one contact by hand. The contact is saved through AddContactTask.
 */
public class LocalUploadFriend extends BaseActivity {
    private Button backButton;
    private Button collectButton;
    TextView titleText;
    EditText nameEdit;
    EditText phoneEdit;
    EditText byEdit;
    EditText companyEdit;
    EditText homeEdit;
    ImageButton mobileButton;
    ImageButton byButton;
    ImageButton workButton;
    ImageButton homeButton;
    CheckBox mobileCheck;
    CheckBox byCheck;
    CheckBox workCheck;
    CheckBox homeCheck;

    AlertDialog alertDialog;

    UserInfo contactInfo = null;
    /**
     * Set from the "size" extra minus one. A missing extra gives -1, and index starts at 0.
     */
    int maxIndex;
    int index;

    Handler delayHandler;

    AddContactTask saveTask;
    CreateContactTask pendingTask;
    UserContact contact;
    public boolean hasNumber;

    DownloadDialog loadingDialog;
    AlertDialog errorDialog;
    SetDefaultCallTask queryTask;
    LinearLayout backgroundLayout;
    LinearLayout localErrorLayout;
    TextView localErrorText;

    public final void clearInputs() {
        nameEdit.setText(null);
        phoneEdit.setText(null);
        byEdit.setText(null);
        companyEdit.setText(null);
        homeEdit.setText(null);
    }

    /**
     * Each call replaces alertDialog with a fresh dialog, so any earlier one is no longer
     * referenced. The runnable posted 2 s later acts on whatever the fields hold at that time.
     */
    public final void showNotice(final String input) {
        alertDialog = null;
        alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(input).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        delayHandler.postDelayed(new DismissLoadingDialogRunnable(this), 2000);
    }

    public final void showWarning(final String input) {
        alertDialog = null;
        alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(input).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        delayHandler.postDelayed(new DismissWaitDialogRunnable(this), 2000);
    }

    /**
     * Retry reruns through ConfirmSetDefaultCallClickListener. Cancel and the back key both leave
     * the dialog cancelable.
     */
    public final void showRetryDialog(final String retryString) {
        alertDialog = null;
        alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(retryString)
                .setPositiveButton("重试", new ConfirmSetDefaultCallClickListener(this))
                .setNegativeButton("取消", new DismissDialogClickListener(this)).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Requires a non-empty name and at least one non-empty number before starting AddContactTask.
     * The contact is rebuilt from scratch on every call.
     */
    public final void saveContact() {
        contact = null;
        contact = new UserContact();
        String name = nameEdit.getText().toString();
        if (name != null && !name.equals("")) {
            contact.setName(name);
            // Reset on every call so an earlier successful save cannot let an empty form through.
            hasNumber = false;
            String phone = phoneEdit.getText().toString();
            if (phone != null && !phone.equals("")) {
                ContactTel tel = new ContactTel();
                tel.setContactType("1");
                // Same normalisation as the bulk upload: hyphens, spaces and every "+86" are
                // removed. Type codes 1, 4, 3, 2 map to phone, home, company and by fields, in
                // that order.
                tel.setPhoneNum(phone.replace("-", "").replace(" ", "").replace("+86", ""));
                contact.addTel(tel);
                hasNumber = true;
            }
            String department = homeEdit.getText().toString();
            if (department != null && !department.equals("")) {
                ContactTel tel = new ContactTel();
                tel.setContactType("4");
                tel.setPhoneNum(department.replace("-", "").replace(" ", "").replace("+86", ""));
                contact.addTel(tel);
                hasNumber = true;
            }
            String position = companyEdit.getText().toString();
            if (position != null && !position.equals("")) {
                ContactTel tel = new ContactTel();
                tel.setContactType("3");
                tel.setPhoneNum(position.replace("-", "").replace(" ", "").replace("+86", ""));
                contact.addTel(tel);
                hasNumber = true;
            }
            String nickName = byEdit.getText().toString();
            if (nickName != null && !nickName.equals("")) {
                ContactTel tel = new ContactTel();
                tel.setContactType("2");
                tel.setPhoneNum(nickName.replace("-", "").replace(" ", "").replace("+86", ""));
                contact.addTel(tel);
                hasNumber = true;
            }
            // Without a number, only the toast and a delayed dismiss run. No task is started.
            if (hasNumber) {
                saveTask = new AddContactTask(LocalUploadFriend.this);
                saveTask.execute();
            } else {
                Toast.makeText(LocalUploadFriend.this, "请至少输入一个号码", Toast.LENGTH_SHORT).show();
                delayHandler.postDelayed(new DismissProgressDialogRunnable(this), 2000);
            }
        } else {
            Toast.makeText(LocalUploadFriend.this, "请输入联系人姓名！", Toast.LENGTH_SHORT).show();
            delayHandler.postDelayed(new DismissAlertDialogRunnable(this), 2000);
        }
    }

    /** Clears the default-call choice: runs when the chosen number is cleared. */
    void refreshCallButtons() {
        index = 0;
        mobileCheck.setChecked(false);
        byCheck.setChecked(false);
        workCheck.setChecked(false);
        homeCheck.setChecked(false);
    }

    public final void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        Log.i("WhiteStar", "start Login");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishing is posted 10 ms later. The key still goes to super, so the default Back
            // handling also runs.
            delayHandler.postDelayed(new FinishActivityRunnable(this), 10);
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localuploadf);

        Intent intent = getIntent();
        // The contact is read only when the intent action is "ContactInfo". Otherwise contactInfo
        // stays null and the form opens empty.
        if (intent.getAction() != null && intent.getAction().equals("ContactInfo")) {
            contactInfo = (UserInfo) this.getIntent().getSerializableExtra("ContactInfo");

        }

        maxIndex = getIntent().getIntExtra("size", 0) - 1;

        index = 0;
        mobileCheck = (CheckBox) findViewById(R.id.fcheck_for_mobile);
        byCheck = (CheckBox) findViewById(R.id.fcheck_for_by);
        workCheck = (CheckBox) findViewById(R.id.fcheck_for_work);
        homeCheck = (CheckBox) findViewById(R.id.fcheck_for_home);
        mobileButton = (ImageButton) findViewById(R.id.ivbtn_mobile);
        byButton = (ImageButton) findViewById(R.id.ivbtn_by);
        workButton = (ImageButton) findViewById(R.id.ivbtn_work);
        homeButton = (ImageButton) findViewById(R.id.ivbtn_home);

        // Each image button clears its matching field through its own listener.
        mobileButton.setOnClickListener(new FirstFieldClearClickListener(this));
        byButton.setOnClickListener(new SecondFieldClearClickListener(this));
        workButton.setOnClickListener(new ThirdFieldClearClickListener(this));
        homeButton.setOnClickListener(new FourthFieldClearClickListener(this));

        titleText = (TextView) findViewById(R.id.friendstitle);
        backgroundLayout = (LinearLayout) findViewById(R.id.localuploadf_bg);

        // 设置背景
        BitmapFactory.Options options = new BitmapFactory.Options();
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
        Log.i("WhiteStar", "手动添加好友设置背景成功");

        backButton = (Button) findViewById(R.id.addfriend_back);
        localErrorLayout = (LinearLayout) findViewById(R.id.localerroLinear);
        localErrorText = (TextView) findViewById(R.id.logcalerror_txt);
        backButton.setOnClickListener(new FinishClickListener(this));
        collectButton = (Button) findViewById(R.id.addfriend_collect);
        collectButton.setOnClickListener(new AddContactClickListener(this));
        nameEdit = (EditText) findViewById(R.id.local_upload_nameedit);
        nameEdit.setOnClickListener(new ShowCursorClickListener(this));
        phoneEdit = (EditText) findViewById(R.id.local_upload_phoneedit);
        byEdit = (EditText) findViewById(R.id.local_upload_byedit);
        companyEdit = (EditText) findViewById(R.id.local_upload_companyedit);
        homeEdit = (EditText) findViewById(R.id.local_upload_homeedit);

        if (intent.getAction() != null && intent.getAction().equals("ContactInfo")) {
            titleText.setText("联系人信息");
            if (contactInfo != null) {
                // Prefill happens only when getMobile() is non-empty. Its value goes into the name
                // field, matching how FirstUpload names uploaded entries.
                if (contactInfo.getMobile() != null && !contactInfo.getMobile().equals("")) {
                    nameEdit.setText(contactInfo.getMobile());
                    if (contactInfo.getCompanyName() != null && !contactInfo.getCompanyName().equals("")) {
                        phoneEdit.setText(contactInfo.getCompanyName());
                    }

                    if (contactInfo.getNickname() != null && !contactInfo.getNickname().equals("")) {
                        byEdit.setText(contactInfo.getNickname());
                    }

                    if (contactInfo.getPosition() != null && !contactInfo.getPosition().equals("")) {
                        companyEdit.setText(contactInfo.getPosition());
                    }

                    if (contactInfo.getDepartment() != null && !contactInfo.getDepartment().equals("")) {
                        homeEdit.setText(contactInfo.getDepartment());
                    }

                }
            } else {
                // The "ContactInfo" action arrived without a payload, so the fields are explicitly
                // blanked.
                nameEdit.setText(null);
                phoneEdit.setText(null);
                byEdit.setText(null);
                companyEdit.setText(null);
                homeEdit.setText(null);
            }
        }

        // The handler is created here, so any method that posts to delayHandler must not run before
        // onCreate reaches this line.
        delayHandler = new Handler();
        hasNumber = false;
        // Watchers are attached after prefill, so the setText calls above do not trigger them.
        phoneEdit.addTextChangedListener(new FirstFieldTextWatcher(this));
        byEdit.addTextChangedListener(new SecondFieldTextWatcher(this));
        companyEdit.addTextChangedListener(new ThirdFieldTextWatcher(this));
        homeEdit.addTextChangedListener(new FourthFieldTextWatcher(this));
        mobileCheck.setOnCheckedChangeListener(new ConfirmSetDefaultCallClickListener(this));
        byCheck.setOnCheckedChangeListener(new ConfirmSetDefaultCallClickListener(this));
        workCheck.setOnCheckedChangeListener(new ConfirmSetDefaultCallClickListener(this));
        homeCheck.setOnCheckedChangeListener(new ConfirmSetDefaultCallClickListener(this));

    }

    @Override
    protected void onDestroy() {
        // Cancels every task before the views and dialogs they may touch go away.
        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }

        if (queryTask != null) {
            queryTask.cancel(true);
            queryTask = null;
        }

        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;

        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (delayHandler != null) {
            // Drops all pending delayed runnables so none of them runs against a destroyed
            // activity.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }

        // Open dialogs are dismissed here. Leaving them up would leak their window past the
        // activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }

        BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundLayout.getBackground();
        backgroundLayout.setBackgroundResource(0);
        bitmapDrawable.setCallback(null);
        bitmapDrawable.getBitmap().recycle();
        Log.i("WhiteStar", "手动添加好友销毁背景成功");
        System.gc();
        // Here super.onDestroy runs last, after cleanup, unlike the other screens.
        super.onDestroy();

    }
}
