/*
 * Second step of password recovery, where the user enters a new password and its confirmation.
 * onCreate reads phoneNumber from the extras under "phoneNumber", the key FindpsOne uses.
 * Listeners that receive this activity can keep their PasswordResetTask in resetTask.
 * resetAndLogin has ApplicationEx finish its register activities, then opens LoginActivity.
 * Cancelling or dismissing a dialog that has this activity as its listener cancels the task.
 * onDestroy recycles the background, dismisses any showing dialog and cancels the task.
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
import com.elvitor.ApplicationManager.ApplicationEx;

import java.io.IOException;
import java.io.InputStream;

public class FindpsTwo extends BaseActivity
  implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
{
  Button backButton;
  Button doneButton;
  Button preButton;
  DownloadDialog loadingDialog;
  LinearLayout rootLayout;
  AlertDialog dialog1;
  AlertDialog errorDialog;
  Handler delayHandler;
  EditText passwordEdit;
  EditText confirmEdit;
  PasswordResetTask resetTask;
  String password;
  String confirmPassword;
  String phoneNumber;

  /**
   * Only finishes. When opened by FindpsOne.goToNextStep, which leaves FindpsOne running, this
   * returns to that screen.
   */
  public final void closePage()
  {
    finish();
  }

  public final void showErrorDialog(String title, String message)
  {
    this.errorDialog = null;
    // The retry and cancel listeners receive this activity. The dialog is kept in errorDialog so
    // onDestroy can dismiss it.
    this.errorDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("重试", new FindpsTwoRetryDialogListener(this)).setNegativeButton(" 取消 ", new FindpsTwoDismissListener(this)).create();
    this.errorDialog.show();
  }

  public final void resetAndLogin()
  {
    // ApplicationEx finishes its register activities first. Then login starts and this screen
    // finishes.
    ApplicationEx.getInstance().finishRegisterActivities();
    Intent localIntent = new Intent();
    localIntent.setClass(this, LoginActivity.class);
    startActivity(localIntent);
    finish();
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    if (this.resetTask != null)
    {
      // The field is cleared after cancelling so later dismiss or destroy calls skip it.
      this.resetTask.cancel(true);
      this.resetTask = null;
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.findpstwo);
    this.passwordEdit = ((EditText)findViewById(R.id.findpstwo_ps_edit));
    this.confirmEdit = ((EditText)findViewById(R.id.findpstwo_confirm_edit));
    this.backButton = ((Button)findViewById(R.id.findpstwo_back));
    this.doneButton = ((Button)findViewById(R.id.findpstwo_btn_done));
    this.preButton = ((Button)findViewById(R.id.findpstwo_btn_pre));
    this.rootLayout = ((LinearLayout)findViewById(R.id.findpstwoLY));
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
    Bundle localBundle = getIntent().getExtras();
    // With no extras, phoneNumber stays null.
    if (localBundle != null)
      this.phoneNumber = localBundle.getString("phoneNumber");
    // Key listeners on both password boxes receive this activity, just as the buttons do.
    this.passwordEdit.setOnKeyListener(new FindpsTwoPasswordKeyListener(this));
    this.backButton.setOnClickListener(new FindpsTwoCloseClickListener(this));
    this.doneButton.setOnClickListener(new FindpsTwoPasswordClickListener(this));
    this.preButton.setOnClickListener(new FindpsTwoBackClickListener(this));
    this.confirmEdit.setOnKeyListener(new FindpsTwoConfirmKeyListener(this));
    this.delayHandler = new Handler();
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // The cast relies on the BitmapDrawable from onCreate. The background is cleared before
    // recycle.
    BitmapDrawable localBitmapDrawable = (BitmapDrawable)this.rootLayout.getBackground();
    this.rootLayout.setBackgroundResource(0);
    localBitmapDrawable.setCallback(null);
    localBitmapDrawable.getBitmap().recycle();
    Log.i("YujiaAssistant", "特别提示销毁背景成功");
    // Any dialog still showing is dismissed so its window does not outlive the activity.
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
      this.loadingDialog.dismiss();
    if ((this.errorDialog != null) && (this.errorDialog.isShowing()))
      this.errorDialog.dismiss();
    if ((this.dialog1 != null) && (this.dialog1.isShowing()))
      this.dialog1.dismiss();
    // A pending reset is cancelled so it cannot call back into this destroyed activity.
    if (this.resetTask != null)
    {
      this.resetTask.cancel(true);
      this.resetTask = null;
    }
  }

  public void onDismiss(DialogInterface paramDialogInterface)
  {
    // Mirrors onCancel, so the reset stops however the dialog closes.
    if (this.resetTask != null)
    {
      this.resetTask.cancel(true);
      this.resetTask = null;
    }
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool;
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      // Back only finishes this screen. Unlike AboutVersion and FeedBack, no page flag is set.
      finish();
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
