/*
 * First step of password recovery, where the user enters a phone number and a verification code.
 * The click and key listeners receive this activity and can keep their FindpsSendCodeTask and
 * FindpsVerifyTask instances in codeTask and registerTask. goToNextStep passes phoneNumber to
 * FindpsTwo under the key "phoneNumber" without finishing this screen. Cancelling or dismissing
 * any dialog that has this activity as its listener cancels both tasks. onDestroy also cancels
 * them and dismisses any showing dialog. The back key returns to LoginActivity.
 */
package com.lorvovex;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindpsOne extends BaseActivity
  implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
{
  Button backButton;
  Button nextButton;
  Button codeButton;
  DownloadDialog loadingDialog;
  LinearLayout rootLayout;
  AlertDialog dialog1;
  AlertDialog errorDialog;
  Handler delayHandler;
  EditText phoneEdit;
  EditText codeEdit;
  FindpsSendCodeTask codeTask;
  FindpsVerifyTask registerTask;
  String verifyCode;
  String phoneNumber;
  boolean done;

  public static boolean isValidPhone(String phone)
  {
    // The number must be exactly 11 digits, starting with 13, 14, 15 or 18. For example,
    // "13812345678" matches, but "12812345678" and the ten-digit "1381234567" do not. The pattern
    // is compiled again on every call.
    Pattern p = Pattern.compile("^(13[0-9]|15[0-9]|18[0-9]|14[0-9])[0-9]{8}$");
    Matcher m = p.matcher(phone);
    return m.matches();
  }

  public final void backToLogin()
  {
    // Opens the login screen, then finishes this one so it is not left on the stack.
    Intent localIntent = new Intent();
    localIntent.setClass(this, LoginActivity.class);
    startActivity(localIntent);
    finish();
  }

  public final void showErrorDialog(String title, String message)
  {
    this.errorDialog = null;
    // Both buttons' listeners receive this activity. The dialog is kept in errorDialog so
    // onDestroy can dismiss it if it is still showing.
    this.errorDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("重试", new FindpsRetryDialogListener(this)).setNegativeButton(" 取消 ", new FindpsDialogDismissListener(this)).create();
    this.errorDialog.show();
  }

  public final void goToNextStep()
  {
    // Set before FindpsTwo starts. This activity is not finished, so finishing FindpsTwo comes
    // back here.
    this.done = true;
    Intent localIntent = new Intent();
    localIntent.setClass(this, FindpsTwo.class);
    Bundle localBundle = new Bundle();
    // phoneNumber must be filled in before this call; otherwise FindpsTwo receives null under the
    // same key.
    localBundle.putString("phoneNumber", this.phoneNumber);
    localIntent.putExtras(localBundle);
    startActivity(localIntent);
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    if (this.codeTask != null)
    {
      // cancel(true) may interrupt a running task. The field is cleared so later cancel, dismiss
      // or destroy calls skip it.
      this.codeTask.cancel(true);
      this.codeTask = null;
    }
    if (this.registerTask != null)
    {
      this.registerTask.cancel(true);
      this.registerTask = null;
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.findpsone);
    this.phoneEdit = ((EditText)findViewById(R.id.findpsone_phone_edit));
    this.codeEdit = ((EditText)findViewById(R.id.findpsone_verification_edit));
    this.backButton = ((Button)findViewById(R.id.findpsone_back));
    this.nextButton = ((Button)findViewById(R.id.findpsone_btn_next));
    this.codeButton = ((Button)findViewById(R.id.btn_Verification_code));
    this.rootLayout = ((LinearLayout)findViewById(R.id.findpsoneLY));
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    localOptions.inPurgeable = true;
    localOptions.inInputShareable = true;
    InputStream localInputStream = getResources().openRawResource(R.drawable.yemianbg);
    // Same decode options as the other screens that use this background.
    Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream, null, localOptions);
    try {
        // A failed close is only logged; the bitmap is still applied.
        localInputStream.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
    this.rootLayout.setBackgroundDrawable(new BitmapDrawable(localBitmap));
    Log.i("YujiaAssistant", "特别提示设置背景成功");
    // Key listeners on both edit boxes receive this activity, just as the button listeners do.
    this.phoneEdit.setOnKeyListener(new FindpsKeyListener(this));
    this.backButton.setOnClickListener(new FindpsActionListener(this));
    this.nextButton.setOnClickListener(new FindpsRegisterClickListener(this));
    this.codeButton.setOnClickListener(new FindpsSendCodeClickListener(this));
    this.codeEdit.setOnKeyListener(new FindpsCodeKeyListener(this));
    this.delayHandler = new Handler();
    // Starts false on each creation; only goToNextStep sets it to true.
    this.done = false;
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // The cast relies on the BitmapDrawable set in onCreate. The background is cleared before
    // recycle.
    BitmapDrawable localBitmapDrawable = (BitmapDrawable)this.rootLayout.getBackground();
    this.rootLayout.setBackgroundResource(0);
    localBitmapDrawable.setCallback(null);
    localBitmapDrawable.getBitmap().recycle();
    Log.i("YujiaAssistant", "特别提示销毁背景成功");
    // Pending tasks are cancelled and cleared so they cannot touch this destroyed activity.
    if (this.codeTask != null)
    {
      this.codeTask.cancel(true);
      this.codeTask = null;
    }
    if (this.registerTask != null)
    {
      this.registerTask.cancel(true);
      this.registerTask = null;
    }
    // Any dialog still showing is dismissed so its window is not left attached to a destroyed
    // activity.
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
      this.loadingDialog.dismiss();
    if ((this.errorDialog != null) && (this.errorDialog.isShowing()))
      this.errorDialog.dismiss();
    if ((this.dialog1 != null) && (this.dialog1.isShowing()))
      this.dialog1.dismiss();
  }

  /**
   * Does the same as onCancel, so the tasks stop however the dialog closes.
   */
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    if (this.codeTask != null)
    {
      this.codeTask.cancel(true);
      this.codeTask = null;
    }
    if (this.registerTask != null)
    {
      this.registerTask.cancel(true);
      this.registerTask = null;
    }
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool;
    // Back goes to the login screen.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      backToLogin();
      bool = true;
    }
    else
    {
      // Keys other than back keep their default handling.
      bool = super.onKeyDown(paramInt, paramKeyEvent);
    }
    return bool;
  }
}
