/*
 * Shows one contact received in the intent as a UserInfo. It fills a name field and four number
 * fields from that contact's getters, makes a call button visible beside each non-blank number,
 * and wires checkboxes, text watchers and buttons to small listener classes. Three background
 * tasks (delete, collect and sync) live in fields, and cancelling or dismissing a dialog, as well
 * as destroying the screen, cancels and nulls them. The dialog helpers build a fresh AlertDialog
 * into tipDialog or confirmDialog each time. onDestroy dismisses any dialog still showing and
 * recycles the decoded background bitmap.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserInfo;
import com.elvitor.protocol.StringList;
import com.widget.GlobalStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Both dialog callbacks below cancel and null the same three task fields, so a dialog that
 * registers this activity stops pending work when it goes away.
 */
public class delFriend extends BaseActivity implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
{
	protected boolean isBusy;
	private Button backButton;
	private Button collectButton;
	private Button deleteButton;
	int fromSource;
	private LinearLayout backgroundLayout;
	LinearLayout errorLayout;
	TextView errorText;
	UserContact helper;
	AlertDialog tipDialog;
	AlertDialog confirmDialog;
	Handler delayHandler;
	UserInfo contact;
	DownloadDialog loadingDialog;
	DeleteFriendTask deleteTask;
	EditContactTask collectTask;
	DelFriendSetDefaultCallTask syncTask;
	CheckBox mobileCheckBox;
	CheckBox byCheckBox;
	CheckBox workCheckBox;
	CheckBox homeCheckBox;
	ArrayList<UserInfo> contactList;
	private int position;
	/**
	 * Holds one entry after onCreate: the name-field value contact.getMobile().
	 */
	StringList nameHistory = new StringList();
	/**
	 * onCreate parses a value into this field from getRefreshToken and then always sets it back to
	 * 0; refreshCallButtons also resets it to 0.
	 */
	int callNumberIndex;
	ImageButton callMobileButton;
	ImageButton callByButton;
	ImageButton callWorkButton;
	ImageButton callHomeButton;
	EditText nameEdit;
	EditText phoneEdit;
	EditText emailEdit;
	EditText workEdit;
	EditText homeEdit;
	String pinText;
	String passwordText;
	String emailText;
	String remarkText;
	String phoneText;
	protected boolean canDismiss = true;
	
	public final void closeActivity()
	{
		finish();
	}
	
	public final void showConfirmDialog(int what, String title, String msg)
	{
		// The what value is forwarded to DialogActionListener, so one dialog layout serves every
		// action and the positive button acts on the chosen one.
		confirmDialog = null;
		confirmDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton("确定", new DialogActionListener(this, what)).setNegativeButton(" 取消 ", new DelFriendDismissListener(this)).create();
		confirmDialog.show();
	}
	
	public final void showTipDialog(String text)
	{
		this.tipDialog = null;
		this.tipDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(text).create();
		this.tipDialog.setCancelable(true);
		this.tipDialog.show();
		// The tip closes itself through DismissTipDialogRunnable after 2000 ms, and setCancelable
		// lets the user close it sooner.
		this.delayHandler.postDelayed(new DismissTipDialogRunnable(this), 2000L);
	}
	
	public final void showRetryDialog(String text)
	{
		this.tipDialog = null;
		// Retry is handled by ConfirmDefaultCallListener, the same class that handles the
		// checkboxes; unlike showTipDialog, this dialog has no timed dismissal.
		this.tipDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(text).setPositiveButton("重试", new ConfirmDefaultCallListener(this)).setNegativeButton("取消", new CloseDialogListener(this)).create();
		this.tipDialog.setCancelable(true);
		this.tipDialog.show();
	}
	
	/** Clears the default-call choice: runs when the chosen number is cleared. */
	void refreshCallButtons()
	{
		callNumberIndex = 0;
		mobileCheckBox.setChecked(false);
		byCheckBox.setChecked(false);
		workCheckBox.setChecked(false);
		homeCheckBox.setChecked(false);
	}

	/**
	 * Each task is cancelled with interruption and its field nulled. Null fields are skipped, so a
	 * second call, for example from onDismiss, finds nothing left to cancel.
	 */
	public void onCancel(DialogInterface paramDialogInterface)
	{
		if (this.deleteTask != null)
		{
			this.deleteTask.cancel(true);
			this.deleteTask = null;
		}
		if (this.syncTask != null)
		{
			this.syncTask.cancel(true);
			this.syncTask = null;
		}
		if (this.collectTask != null)
		{
			this.collectTask.cancel(true);
			this.collectTask = null;
		}
	}
	
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.delfriend);
		Intent intent = getIntent();
		// The ContactInfo extra is required: contact is dereferenced in the log call below and
		// throughout onCreate without a null check.
		contact = ((UserInfo) intent.getSerializableExtra("ContactInfo"));
		// The list is whatever the GlobalStore singleton holds at this moment, taken through an
		// unchecked cast rather than from the intent.
		contactList = ((ArrayList) GlobalStore.getInstance().getValue());
		Log.i("WhiteStar", "contact.getName() :" + contact.getMobile() + ",contact.getMobileNumber():" + contact.getCompanyName() + ",contact.getbyNumber():" + contact.getNickname() + ",contact.getWorkNumber()" + contact.getPosition() + ",contact.getHomeNumber():" + contact.getDepartment());
		Bundle localBundle = intent.getExtras();
		// With no extras, both fromSource and position keep their default 0; with extras but a
		// missing key, getInt also returns 0.
		if (localBundle != null)
		{
			fromSource = localBundle.getInt("from");
			position = localBundle.getInt("position");
		}

		this.callNumberIndex = 0;
		this.mobileCheckBox = ((CheckBox) findViewById(R.id.fcheck_for_mobile));
		this.byCheckBox = ((CheckBox) findViewById(R.id.fcheck_for_by));
		this.workCheckBox = ((CheckBox) findViewById(R.id.fcheck_for_work));
		this.homeCheckBox = ((CheckBox) findViewById(R.id.fcheck_for_home));

		this.callMobileButton = ((ImageButton) findViewById(R.id.ivbtn_mobile));
		this.callByButton = ((ImageButton) findViewById(R.id.ivbtn_by));
		this.callWorkButton = ((ImageButton) findViewById(R.id.ivbtn_work));
		this.callHomeButton = ((ImageButton) findViewById(R.id.ivbtn_home));

		this.callMobileButton.setOnClickListener(new ClearFirstInputListener(this));
		this.callByButton.setOnClickListener(new ClearSecondInputListener(this));
		this.callWorkButton.setOnClickListener(new ClearThirdInputListener(this));
		this.callHomeButton.setOnClickListener(new ClearFourthInputListener(this));

		errorLayout = ((LinearLayout) findViewById(R.id.erroLinear));
		errorText = ((TextView) findViewById(R.id.error_txt));
		backButton = ((Button) findViewById(R.id.delfriend_back));
		collectButton = ((Button) findViewById(R.id.delfriend_collect));
		nameEdit = ((EditText) findViewById(R.id.delFriend_nameedit));
		phoneEdit = ((EditText) findViewById(R.id.delFriend_phoneedit));
		emailEdit = ((EditText) findViewById(R.id.delFriend_byedit));
		workEdit = ((EditText) findViewById(R.id.delFriend_companyedit));
		homeEdit = ((EditText) findViewById(R.id.delFriend_homeedit));
		backgroundLayout = (LinearLayout) findViewById(R.id.localuploadf_bg);
		// ARGB_8888 keeps full colour. inPurgeable and inInputShareable let older Android versions
		// reclaim the pixel memory, and newer versions ignore them.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = this.getResources().openRawResource(R.drawable.yemianbg);
		Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
		// The stream is closed right after decoding; a close failure is only printed because the
		// bitmap has already been built.
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// onDestroy casts the background back to BitmapDrawable and recycles its bitmap, so the
		// background must stay the drawable set here.
		this.backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bm));
		Log.i("WhiteStar", "好友收藏-加载服务器好友页-设置背景成功");

		deleteButton = ((Button) findViewById(R.id.delFriend_del));
		Log.i("WhiteStar", "contact.getName() :" + contact.getMobile() + ",contact.getMobileNumber():" + contact.getCompanyName() + ",contact.getbyNumber():" + contact.getNickname() + ",contact.getWorkNumber()" + contact.getPosition() + ",contact.getHomeNumber():" + contact.getDepartment());
		// A field is filled only when its value is non-blank after trim; otherwise the field stays
		// empty and its call button keeps its layout visibility.
		if ((contact.getMobile() != null) && (!contact.getMobile().trim().equals("")))
		{
			nameEdit.setText(contact.getMobile());
		}
		if ((contact.getCompanyName() != null) && (!contact.getCompanyName().trim().equals("")))
		{
			phoneEdit.setText(contact.getCompanyName());
			callMobileButton.setVisibility(View.VISIBLE);
		}
		if ((contact.getNickname() != null) && !contact.getNickname().trim().equals(""))
		{
			emailEdit.setText(contact.getNickname());
			callByButton.setVisibility(View.VISIBLE);
		}
		if ((contact.getPosition() != null) && (!contact.getPosition().trim().equals("")))
		{
			workEdit.setText(contact.getPosition());
			callWorkButton.setVisibility(View.VISIBLE);
		}
		if ((contact.getDepartment() != null) && (!contact.getDepartment().trim().equals("")))
		{
			homeEdit.setText(contact.getDepartment());
			callHomeButton.setVisibility(View.VISIBLE);
		}
		// The watchers are added after the setText calls above, so filling the fields from the
		// contact does not fire them.
		phoneEdit.addTextChangedListener(new ClearFirstInputWatcher(this));
		emailEdit.addTextChangedListener(new ClearSecondInputWatcher(this));
		workEdit.addTextChangedListener(new ClearThirdInputWatcher(this));
		homeEdit.addTextChangedListener(new ClearFourthInputWatcher(this));
		mobileCheckBox.setOnCheckedChangeListener(new ConfirmDefaultCallListener(this));
		byCheckBox.setOnCheckedChangeListener(new ConfirmDefaultCallListener(this));
		workCheckBox.setOnCheckedChangeListener(new ConfirmDefaultCallListener(this));
		homeCheckBox.setOnCheckedChangeListener(new ConfirmDefaultCallListener(this));
		backButton.setOnClickListener(new DelFriendFinishClickListener(this));
		collectButton.setOnClickListener(new SaveContactsClickListener(this));
		deleteButton.setOnClickListener(new DeleteContactClickListener(this));
		nameEdit.setOnClickListener(new DelFriendShowCursorClickListener(this));
		if (contact.getRefreshToken() != null)
		{
			try
			{
				// Integer.valueOf parses the token, so "2" gives 2; any parse failure is caught
				// and gives 0.
				this.callNumberIndex = Integer.valueOf(contact.getRefreshToken()).intValue();
			}
			catch (Exception e) {
				this.callNumberIndex = 0;
			}
		}
		Log.i("WhiteStar", "当前默认呼叫号码为：" + callNumberIndex);
		// The stored default is only logged; the index always starts at 0
		callNumberIndex = 0;
		// delayHandler is created only here, near the end of onCreate, so showTipDialog and
		// onKeyDown need onCreate to have finished.
		this.delayHandler = new Handler();
		nameHistory.add(contact.getMobile());
		this.helper = new UserContact();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// Release the decoded background bitmap
		BitmapDrawable bd = (BitmapDrawable) this.backgroundLayout.getBackground();
		// The background is cleared and the drawable callback removed before recycling, so the
		// view no longer references or draws the bitmap once it is recycled.
		this.backgroundLayout.setBackgroundResource(0);
		bd.setCallback(null);
		bd.getBitmap().recycle();
		Log.i("WhiteStar", "好友收藏-加载服务器好友页-销毁背景成功");
		if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
		{
			this.loadingDialog.dismiss();
		}
		if ((this.confirmDialog != null) && (this.confirmDialog.isShowing()))
		{
			this.confirmDialog.dismiss();
		}
		if ((this.tipDialog != null) && (this.tipDialog.isShowing()))
		{
			this.tipDialog.dismiss();
		}
		// A cancelled AsyncTask runs onCancelled instead of onPostExecute, so results of these
		// tasks are not delivered to the destroyed screen.
		if (this.deleteTask != null)
		{
			this.deleteTask.cancel(true);
			this.deleteTask = null;
		}
		if (this.syncTask != null)
		{
			this.syncTask.cancel(true);
			this.syncTask = null;
		}
		if (this.collectTask != null)
		{
			this.collectTask.cancel(true);
			this.collectTask = null;
		}
	}

	/**
	 * The same three cancellations as onCancel, in a different order. Cancelling an AlertDialog
	 * also dismisses it, so both callbacks can run for one dialog, and the second finds the fields
	 * already null.
	 */
	public void onDismiss(DialogInterface paramDialogInterface)
	{
		if (this.deleteTask != null)
		{
			this.deleteTask.cancel(true);
			this.deleteTask = null;
		}
		if (this.collectTask != null)
		{
			this.collectTask.cancel(true);
			this.collectTask = null;
		}
		if (this.syncTask != null)
		{
			this.syncTask.cancel(true);
			this.syncTask = null;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag;
		switch (keyCode)
		{
		// Back key: leave the screen after a short delay
		case KeyEvent.KEYCODE_BACK:
			flag = true;
			// Returning true consumes the key, so the default back handling never runs and the
			// screen closes only through FinishRunnable 10 ms later.
			delayHandler.postDelayed(new FinishRunnable(this), 10L);
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}
}
