/*
 * Startup screen that checks for an app update and then either offers the update or moves on.
 * onCreate reads a first-use flag, starts CheckUpdateTask and installs a MainUpdateHandler as the
 * shared result handler of UpdateProgressDialog. checkVersion compares the server version in
 * updateInfo with the installed versionName and sets needUpdate and forceUpdate. showUpdateDialog
 * shows a sized, non-cancelable choice dialog. onResult then starts the progress dialog, exits the
 * process, or schedules the next screen through startAfterDelay. openFile hands a downloaded
 * package file to the system installer.
 */
package com.lorvovex;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.shanghaionstarvc.R;
import com.elvitor.contactsync.EntityVersionInfoList;
import com.elvitor.contactsync.GetAppUpdateInfoResult;
import com.elvitor.lorvovex.update.UpdateChoiceListener;

import java.io.File;

/**
 * Startup screen. As the UpdateChoiceListener, it gets the update dialogs' results through openFile and
 * onResult.
 */
public class MainActivity extends BaseActivity implements UpdateChoiceListener{

	// 是否需要更新
	public boolean needUpdate = false;
	// 是否强制更新
	public boolean forceUpdate = false;
	public int downloadSize = 0;

	// 判断是否第一次调用
	int firstUseFlag;
	EntityVersionInfoList versionInfoList;
	// 安装文件更新的通知
	com.elvitor.lorvovex.update.UpdateInfoDialog updateDialog;
	// 强制更新的进度条
	com.elvitor.lorvovex.update.UpdateProgressDialog forceUpdateDialog;

	GetAppUpdateInfoResult updateResult;

	/**
	 * Installed versionName, written by checkVersion from the package manager; stays null if that
	 * lookup fails.
	 */
	public String appVersion;

	/**
	 * Version info from the server. It starts null, and checkVersion and onResult(true)
	 * dereference it without a check, so it must be assigned before either of them runs.
	 */
	com.elvitor.contactsync.AppVersionInfo updateInfo = null;

	/* 应用启动页面初始化 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		firstUseFlag = com.elvitor.contact.PrefsUtil.getInt("IsFirstUse",
				MainActivity.this, 0);

		new CheckUpdateTask(this).execute("");

		this.handler = new MainUpdateHandler(this);
		// resultHandler is a static field of UpdateProgressDialog, so every progress dialog
		// reports to the handler of the most recently created MainActivity.
		com.elvitor.lorvovex.update.UpdateProgressDialog.resultHandler = this.handler;

	}

	// run the delayed start task after one second
	public final void startAfterDelay() {
		// Needs the handler created in onCreate; MainNavigateRunnable runs on it about 1000 ms
		// later. Called from onResult and from the failure path of openFile.
		this.handler.postDelayed(new MainNavigateRunnable(this), 1000);
	}

	@Override
	public final void openFile(File f) {
		
		try {
			Log.i("WhiteStar", "openFile is in!");
			// Opens the downloaded file in the package installer. A failure to start it is logged
			// and startup goes on.
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			String type = "application/vnd.android.package-archive";
			intent.setDataAndType(Uri.fromFile(f), type);
			// Request code 1819 tags this installer launch, and FLAG_ACTIVITY_NEW_TASK starts the
			// installer in a task of its own.
			startActivityForResult(intent, 1819);
		} catch (Exception e) {
			Log.i("WhiteStar", "openFile is wrong!");
			startAfterDelay();
		}
	}

	/**
	 * 显示更新对话框。
	 */
	public final void showUpdateDialog(String info, int size, String url) {
		// Only one update dialog is kept: a dialog that is still showing is dismissed and dropped
		// before the new one replaces it.
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
			updateDialog = null;
		}
		updateDialog = new com.elvitor.lorvovex.update.UpdateInfoDialog(
				MainActivity.this, size, info, url);
		
		updateDialog.setListener(this);
		Window win = updateDialog.getWindow();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = win.getAttributes();

		// Landscape sizes the dialog from 65% of the display width and portrait from 55% of the
		// height, and the height always keeps the 298:507 ratio with integer division. Example: a
		// 1280x720 landscape display gives width 832 and height 832*298/507 = 489; a 720x1280
		// portrait display gives width 704 and height 413.
		if (display.getHeight() < display.getWidth()) {
			lp.width = (int) (display.getWidth() * 0.65);
			lp.height = (lp.width * 298) / 507;
		} else {
			lp.width = (int) (display.getHeight() * 0.55);
			lp.height = (lp.width * 298) / 507;
		}
		Log.i("WhiteStar", lp.height + "  " + lp.width);
		win.setAttributes(lp);
		win.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// Not cancelable, so the back key cannot close it and the user leaves it only through its
		// own controls.
		updateDialog.setCancelable(false);
		updateDialog.show();
	}

	@Override
	public final void onResult(boolean isUpdate, int code) {
		// There are three outcomes. An accepted update opens the progress dialog and passes it
		// whether the update is forced. Code 1 exits the process. Any other code continues startup
		// after the delay.
		if (isUpdate) {// 立即更新
			forceUpdateDialog = new com.elvitor.lorvovex.update.UpdateProgressDialog(MainActivity.this,
					updateInfo.getNeedUpdate());
			forceUpdateDialog.show();
		} else if (code == 1) {// 暂不更新
			exitProcess();
		} else {
			startAfterDelay();
		}
	}

	/**
	 * 检查版本
	 */
	public final void checkVersion() {
		// The update URL and the force flag are copied before the package lookup, so both are set
		// even when that lookup fails and the method returns early.
		com.elvitor.contactsync.ContactUtils.updateUrl = updateInfo.getUpdateUrl();
		forceUpdate = updateInfo.getNeedUpdate();  //判断是否强制更新 true/false
		try {
			PackageManager pm = MainActivity.this.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(
					MainActivity.this.getPackageName(), 0);
			this.appVersion = pi.versionName;// 保存当前版本号
		} catch (Exception e1) {
			e1.printStackTrace();
			// On failure needUpdate keeps its previous value.
			return;
		}

		// 如果返回的不是""
		if (this.updateInfo.getVersion() == null || this.updateInfo.getVersion().equals("")) {
			needUpdate = false;
			return;
		}

		// Dots become ';' before splitting, because String.split takes a regex in which '.'
		// matches every character and would leave an empty array.
		String s = this.updateInfo.getVersion().replace(".", ";");// 服务器端返回的版本号

		String os = this.appVersion.replace(".", ";");// 本地版本号

		String[] serverList = s.split(";");
		String[] localList = os.split(";");

		// 服务器的版本不一定会和本地的位数相同
		int size = Math.max(localList.length, serverList.length);

		// equal versions leave needUpdate unchanged
		for (int i = 0; i < size; i++) {
			int serverValue, localValue;


			// Parts are compared as integers, so 1.10 counts as newer than 1.9. A non-numeric part
			// makes Integer.valueOf throw NumberFormatException, and this method does not catch
			// it.
			if (serverList != null && serverList.length > i)
				serverValue = Integer.valueOf(serverList[i]);
			else
				serverValue = 0;
			if (localList != null && localList.length > i) {
				localValue = Integer.valueOf(localList[i]);
			} else
				localValue = 0;
			// The first part that differs decides the result and returns at once.
			if (serverValue > localValue) {
				needUpdate = true;
				return;
			}
			else if (serverValue < localValue) {
				needUpdate = false;
				return;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is used by the exit dialog and does not reach super.
			showExitDialog();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
