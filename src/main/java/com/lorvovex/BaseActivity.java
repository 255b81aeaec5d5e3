/*
 * Base activity for the app's screens. onCreate records the activity in the static currentContext
 * (unless its class is the welcome activity), creates a main-thread Handler and registers the
 * activity with ApplicationEx; onDestroy unregisters it. Touches hide the soft keyboard, and
 * onStop checks whether the top task still belongs to this package. The class also offers an exit
 * dialog, a file opener that ends the process, and two progress dialogs built by onCreateDialog
 * from dialogMessage.
 */
package com.lorvovex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contactsync.ContactUtils;

import java.io.File;
import java.util.List;

public class BaseActivity extends Activity{
	/**
	 * Text for the progress dialogs; onCreateDialog falls back to a default when it is null or the
	 * empty literal.
	 */
	private String dialogMessage;
	public Handler handler;
	/**
	 * Static, so it is shared by every subclass. Each onCreate of a non-welcome activity
	 * overwrites it.
	 */
	public static Context currentContext = null;
	/**
	 * In this class only onStop writes it, and only to true.
	 */
	public boolean inBackground = false;


	//释放资源并结束进程
	static void exitProcess()
	{
		// Sound and tracked activities are released first, because killing the process is the last
		// step and nothing runs after it.
		ContactUtils.releaseSound();
		ApplicationEx.getInstance().finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid()); 
	}

	public void openFile(File file) {
		try {
			android.util.Log.i("YujiaAssistant", "openFile is in!");	
			
			Intent intent = new Intent();
			// NEW_TASK starts the viewer in its own task. Right after startActivity, exitProcess
			// ends this app. If any step throws, the failure is only logged and the process keeps
			// running.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
			intent.setAction(android.content.Intent.ACTION_VIEW);			
			String type = ContactUtils.getMimeType(file);		
			intent.setDataAndType(Uri.fromFile(file),type);
			startActivity(intent);
			exitProcess();
			
		}
		catch (Exception e) {
			android.util.Log.i("YujiaAssistant", "openFile is wrong!");
		}
	}

	final void showExitDialog(){
	   // The confirm listener receives this activity; the cancel listener dismisses the dialog.
	   new AlertDialog.Builder(BaseActivity.this)
		.setTitle(" 退出提示")
		.setMessage("您是否确定退出？ ")
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton("确定", new BaseActivityDialogClickListener(this))
		.setNegativeButton("取消", new DialogDismissListener(this))
		.create().show();
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch first hides the keyboard when a view has focus; the event is then dispatched
		// as usual.
		if (getWindow().getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							getWindow().getCurrentFocus().getWindowToken(), 0);
		}
		return super.dispatchTouchEvent(ev);
	}
	protected void onCreate(Bundle bundle)
	{	
		super.onCreate(bundle);
		// getClass() gives the runtime subclass, so the welcome check compares full class names.
		String str = getClass().getName();
		getWindow().setFormat(PixelFormat.RGBA_8888);
		//欢迎页以外的activity记为当前上下文
		if (!str.equals("com.alicebot.WelcomeActivity")) {
			currentContext = null;
			currentContext = this;
		}
		// onCreate runs on the main thread, so this handler posts to the UI thread.
		handler = new Handler();
		//将当前activity添加到ApplicationEx
		ApplicationEx.getInstance().addActivity(this);

	}

	protected Dialog onCreateDialog(int id) { 
		try {
			if((dialogMessage == null)||(dialogMessage == "")) {
				dialogMessage = "Please wait while loading...";		
			}
			// Id 0 gives a titled dialog and id 1 an untitled one; both are indeterminate and
			// cancelable. Any other id returns null.
			switch(id) {
			case 0:
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("Indeterminate");
				progressDialog.setMessage(dialogMessage);
				progressDialog.setIndeterminate(true); 
				progressDialog.setCancelable(true);
				return progressDialog;
			case 1:
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(dialogMessage);
				progressDialog.setIndeterminate(true);				
				progressDialog.setCancelable(true);
				return progressDialog;
			}

		}
		catch (Exception e) {
			android.util.Log.i("YujiaAssistant", "初始化dialog异常:" + e.toString());
		}
		return null;
	}

	//判断是否是在后台
	protected void onStop()
	{
		super.onStop();
		int curr;
		int i = 0;
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		String packageName = this.getPackageName();
		// Only the top task is requested. If its top activity's component string contains the
		// package name, curr is 1 (still in front). Otherwise, or when the list is empty, curr
		// equals i (0), so inBackground becomes true. For example, pressing Home makes the
		// launcher the top activity.
		List<ActivityManager.RunningTaskInfo> allTasks = activityManager.getRunningTasks(1);
		if (allTasks == null || allTasks.size() <= 0)
		{

			curr = 0;
		}
		else
		{
			Log.i("yujia",allTasks.get(0).topActivity.toString());
			if (allTasks.get(0).topActivity.toString().contains(packageName))
			{
				curr = 1;
			}
			else
			{
				curr = 0;
			}
		}
		if (curr == i)
		{
			inBackground = true;
		}
	}
	/**
	 * Holds the dialog most recently built by onCreateDialog.
	 */
	ProgressDialog progressDialog;

	protected void onDestroy()
	{
		super.onDestroy();
		// Matches the addActivity call in onCreate.
		ApplicationEx.getInstance().removeActivity(this);
	}
	

}
