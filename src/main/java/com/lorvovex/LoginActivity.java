package com.lorvovex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;
import com.widget.ToastCompat;
import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Login screen. It checks phone and password locally before starting LoginTask.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private Button registerButton;
    private Button findPasswordButton;
    Button loginButton;
    LinearLayout backgroundLayout;
    DownloadDialog loadingDialog;
    EditText phoneEdit;
    EditText passwordEdit;

    String phone;
    String password;

    @Override
    public void onClick(View v) {
        // Checks run in this order: network, non-empty phone, valid phone format, non-empty
        // password. An empty phone and an invalid phone show the same message.
        if (ApplicationEx.isNetworkAvailable()) {
            loginButton.setClickable(false);
            // 3 秒后恢复登录按钮可点击，以便重试
            handler.postDelayed(new EnableLoginButtonRunnable(this), 3000);
            // Both inputs are trimmed, so surrounding spaces never reach LoginTask.
            phone = phoneEdit.getText().toString().trim();
            password = passwordEdit.getText().toString().trim();
            if (phone != null && !phone.equals("")) {
                if (ContactUtils.isValidPhone(phone)) {
                    if (password != null && !password.equals("")) {
                        LoginTask loginTask = new LoginTask(this);
                        // A new task is created per attempt. The button delay above limits taps to
                        // one every 3 s.
                        loginTask.execute(phone, password);
                    } else {
                        ToastCompat.makeText(this, "请您输入密码", ToastCompat.shortDuration);
                        ToastCompat.show();
                    }

                } else {
                    ToastCompat.makeText(this, "请输入正确的开户手机号", ToastCompat.shortDuration);
                    ToastCompat.show();
                }
            } else {
                ToastCompat.makeText(this, "请输入正确的开户手机号", ToastCompat.shortDuration);
                ToastCompat.show();
            }
        } else {
            ToastCompat.makeText(this, "网络环境不稳定，请稍后再试！", 1000);
            ToastCompat.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        backgroundLayout = (LinearLayout) findViewById(R.id.login_bg);
        phoneEdit = (EditText) findViewById(R.id.loginphonenum);
        phoneEdit.setOnKeyListener(new LoginKeyListener(this));
        passwordEdit = (EditText) findViewById(R.id.loginpassword);
        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        loginButton = (Button) findViewById(R.id.login);
        findPasswordButton = (Button) findViewById(R.id.login_findps);
        registerButton = (Button) findViewById(R.id.login_register);

        // Any stored value other than the default "0" strips the register button's compound
        // drawables.
        if (!PrefsUtil.getStringWithDefault("BtnRegister", this, "0").equals("0")) {
            registerButton.setCompoundDrawables(null, null, null, null);
        }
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
        Log.i("YujiaAssistant", "登录设置背景成功");

        loginButton.setOnClickListener(this);
        findPasswordButton.setOnClickListener(new FindPasswordClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 释放背景
        BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundLayout.getBackground();
        backgroundLayout.setBackgroundResource(0);
        bitmapDrawable.setCallback(null);
        bitmapDrawable.getBitmap().recycle();
        Log.i("YujiaAssistant", "登录销毁背景成功");

        // Dismissing the loading dialog keeps its window from outliving the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is consumed and shows the exit dialog. The default finish never runs from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
