/*
 * Password-change form. onCreate loads the background bitmap and attaches a separate listener
 * class, built with this activity, to each of the three edit fields and the two buttons.
 * showMessage shows an alert, then picks the runnable to post by the exact message text. logout
 * and logoutAndLogin both leave for LoginActivity, and they differ in which main screen they
 * close. onDestroy recycles the bitmap, cancels the pending passwordTask and dismisses any dialog
 * still showing.
 */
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.shanghaionstarvc.R;
import com.elvitor.ApplicationManager.ApplicationEx;

import java.io.IOException;
import java.io.InputStream;

public class PasswordChange extends BaseActivity {

	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	String oldPassword = "", newPassword = "";
	Button backButton, doneButton;
	LinearLayout passwordLayout;
	/**
	 * The running change request; onDestroy cancels it and clears the field.
	 */
	PasswordChangeTask passwordTask;
	Handler delayHandler;
	AutoLoginTask passwordHandler;
	/**
	 * Reset to false at the end of onCreate.
	 */
	public boolean finishing;

	/**
	 * Dismissed in onDestroy if it is still showing.
	 */
	public com.ralvilor.DownloadDialog scrollDialog;
	AlertDialog messageDialog;
	String pendingMessage;

	/**
	 * Both outcomes post a runnable two seconds later on delayHandler, which is only created at the
	 * end of onCreate.
	 */
	public final void showMessage(String message) {
		// Each call replaces messageDialog, and onDestroy only dismisses the latest one.
		messageDialog = null;
		messageDialog = new AlertDialog.Builder(PasswordChange.this)
				.setTitle("提示").setMessage(message).create();// 创建
		messageDialog.setCancelable(true);
		messageDialog.show();

		// Exact string match: only the account-error text schedules DismissAndRefreshRunnable, and
		// any other message schedules LoadingDismissRunnable.
		if (message.equals("抱歉，您的账号异常，请重新登录！")) {
			delayHandler.postDelayed(new DismissAndRefreshRunnable(PasswordChange.this), 2000);
		} else
			delayHandler.postDelayed(new LoadingDismissRunnable(PasswordChange.this), 2000);
	}

	/**
	 * Finishes the WhiteStar instance, opens the login screen and closes this screen.
	 */
	public final void logoutAndLogin() {
		WhiteStar.getInstance().finish();
		startActivity(new Intent(this, LoginActivity.class));
		this.finish();
	}

	/**
	 * Same path as logoutAndLogin, except that the main activity is closed through ApplicationEx
	 * instead of WhiteStar.
	 */
	public final void logout() {
		ApplicationEx.getInstance().finishMainActivity();
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		Log.i("YujiaAssistant", "start Login");
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordchage);
		oldPasswordEdit = (EditText) findViewById(R.id.oldpassword_edit);
		newPasswordEdit = (EditText) findViewById(R.id.newpassword_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirmpassword_edit);
		backButton = (Button) findViewById(R.id.passwordchage_back);
		doneButton = (Button) findViewById(R.id.passwordchange_btn_done);
		passwordLayout = (LinearLayout) findViewById(R.id.passwordchageLY);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is = getResources().openRawResource(R.drawable.yemianbg);
		Bitmap mBitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		BitmapDrawable bmpDraw = new BitmapDrawable(mBitmap);
		passwordLayout.setBackgroundDrawable(bmpDraw);
		Log.i("YujiaAssistant", "特别提示设置背景成功");

		oldPasswordEdit.setOnKeyListener(new PasswordChangeKeyListener(
				PasswordChange.this));
		newPasswordEdit.setOnKeyListener(new PasswordChangeSecondKeyListener(
				PasswordChange.this));

		backButton.setOnClickListener(new PasswordChangeCancelListener(PasswordChange.this));
		doneButton.setOnClickListener(new PasswordChangeSubmitListener(PasswordChange.this));

		confirmPasswordEdit
				.setOnKeyListener(new PasswordChangeThirdKeyListener(
						PasswordChange.this));
		delayHandler = new Handler();
		finishing = false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The cast assumes the background is still the BitmapDrawable set in onCreate. The
		// background is cleared before the bitmap is recycled, so the view never draws a recycled
		// bitmap.
		BitmapDrawable bmpDraw = (BitmapDrawable) passwordLayout.getBackground();
		passwordLayout.setBackgroundResource(0);
		bmpDraw.setCallback(null);
		bmpDraw.getBitmap().recycle();
		Log.i("YujiaAssistant", "特别提示销毁背景成功");
		// cancel(true) allows a running task to be interrupted; clearing the field keeps the task
		// from being cancelled a second time.
		if (passwordTask != null) {
			passwordTask.cancel(true);
			passwordTask = null;
		}

		// Dialogs that are still showing are dismissed so they do not outlive the activity's
		// window.
		if (messageDialog != null && messageDialog.isShowing())
			messageDialog.dismiss();

		if (scrollDialog != null && scrollDialog.isShowing())
			scrollDialog.dismiss();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Marks page 3 and finishes; returning true keeps super from handling the back key as
			// well.
			WhiteStar.noPage = 3;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
