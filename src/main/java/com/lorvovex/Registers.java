/*
 * Registration screen with phone, verification-code, password and confirm fields. onCreate loads a
 * full-color background bitmap and attaches a listener to each control, each one built with this
 * activity instance. isValidPhone is a static, instance-free check on the number's format.
 * onDestroy recycles the background bitmap. The back key opens LoginActivity and closes this
 * screen.
 */
package com.lorvovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户注册界面
 */
public class Registers extends BaseActivity {
	private Button backButton;
	private LinearLayout registerLayout;
	
	
	protected int mode;
	EditText phoneEdit;
	EditText verificationEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	
	SmsCodeTask registerTask;
	RegisterConfirmTask checkTask;
	RegisterTask verificationTask;
	com.ralvilor.DownloadDialog scrollDialog;
	Button verificationButton;
	Button doneButton;
	String verificationCode;
	String phoneNumber;
	String password;
	String confirmPassword;
	
	/**
	 * Accepts exactly 11 digits whose first two are 13, 14, 15 or 18; matches() needs the whole
	 * string to fit the pattern. Example: 13812345678 passes, 17012345678 fails on its prefix and
	 * 1381234567 fails with only ten digits. A null argument makes matcher throw
	 * NullPointerException. The pattern is compiled again on every call.
	 */
	public static boolean isValidPhone(String phone) {
		String match = "^(13[0-9]|14[0-9]|15[0-9]|18[0-9])[0-9]{8}$";
		Pattern p = Pattern.compile(match);
		Matcher m = p.matcher(phone);
		
		return m.matches();
	}
	
	@Override
	protected void onCreate(Bundle bundle) {

		super.onCreate(bundle);

		setContentView(R.layout.register);
		phoneEdit = (EditText) findViewById(R.id.registernum);
		verificationEdit = (EditText) findViewById(R.id.register_verification_edit);
		passwordEdit = (EditText) findViewById(R.id.newpassword_edit1);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirmpassword_edit2);
		verificationButton = (Button) findViewById(R.id.btn_registerVerification_code);
		doneButton = (Button) findViewById(R.id.register_btn_done);
		backButton=(Button)findViewById(R.id.register_back);
		registerLayout=(LinearLayout)findViewById(R.id.registerbg);
		
		
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable=true;
		opt.inInputShareable=true;
				
		InputStream is = this.getResources().openRawResource(R.drawable.yemianbg);
		// The decoded bitmap becomes the layout background until onDestroy recycles it. The stream
		// is closed right after decoding, and a failure to close it is only printed.
		Bitmap mBitmap = BitmapFactory.decodeStream(is,null,opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		BitmapDrawable bmpDraw = new BitmapDrawable(mBitmap);
		registerLayout.setBackgroundDrawable(bmpDraw);
		
		Log.i("YujiaAssistant", "特别提示设置背景成功");
		
		
		// Send-code, submit and back are clicks, and the four edit fields react to key events.
		backButton.setOnClickListener(new GoToLoginClickListener(Registers.this));
		verificationButton.setOnClickListener(new SendCodeClickListener(Registers.this));
		phoneEdit.setOnKeyListener(new RegisterPhoneKeyListener(Registers.this));
		verificationEdit.setOnKeyListener(new RegisterCodeKeyListener(Registers.this));
		confirmPasswordEdit.setOnKeyListener(new RegisterConfirmKeyListener(Registers.this));
		passwordEdit.setOnKeyListener(new RegisterPasswordKeyListener(Registers.this));
		doneButton.setOnClickListener(new RegisterSubmitClickListener(Registers.this));

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The cast assumes the background is still the BitmapDrawable from onCreate. The
		// background is cleared before the bitmap is recycled, so the view never draws a recycled
		// bitmap.
		BitmapDrawable bmpDraw = (BitmapDrawable)registerLayout.getBackground();
		registerLayout.setBackgroundResource(0);
		bmpDraw.setCallback(null);
		bmpDraw.getBitmap().recycle();
		Log.i("YujiaAssistant", "特别提示销毁背景成功");
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to LoginActivity and closes this screen, and the event is still passed
			// on to super.
			Intent i = new Intent(this, LoginActivity.class);
			startActivity(i);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
