/*
 * Progress dialog that starts the download as soon as it is constructed. The constructor wires an
 * ApkDownloader to a ProgressHandler, then launches a DownloadTask, which calls startDownload on a
 * background thread. Status reaches other code through the static resultHandler. In forced mode
 * the dialog ignores outside touches and the Back key; otherwise Back opens a confirmation that
 * can cancel the download. The decline button cancels the download and ends the whole process.
 */
package com.elvitor.lorvovex.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shanghaionstarvc.R;
import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contactsync.ContactUtils;

public final class UpdateProgressDialog extends Dialog implements DownloadCallback{ 
	/**
	 * Shared by all instances and set by other code to receive codes 1 to 5 from ProgressHandler.
	 * While it is null, status is dropped.
	 */
	public static Handler resultHandler = null;
	public Context context;
	TextView progressText;
	ProgressBar progressBar;
	Button noButton;
	Button yesButton;
	ApkDownloader downloader;
	private boolean forced = false;		//是否强制更新，强制更新点击空白区域不会让其消失
	public Handler handler;
	public int progress = 0;
	AlertDialog exitDialog;
	/**
	 * 结束APP
	 */
	static void exitApp(){
		ContactUtils.releaseSound();
		ApplicationEx.getInstance().finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public UpdateProgressDialog(Context context, boolean isForced) {
		super(context, R.style.dialog);
		setContentView(R.layout.updateprogressdialog);
		this.context = context;
		this.forced = isForced;
		downloader = new ApkDownloader();
        downloader.setCallback(this);
        // Cleared here as well as in download(), because a cancel from an earlier dialog leaves
        // the static flag set.
        ApkDownloader.cancelled = false;
		progressText = (TextView) findViewById(R.id.updatepross);
	    progressBar = (ProgressBar) findViewById(R.id.updateprogress);
	    noButton = (Button)findViewById(R.id.btn_no);
	    yesButton = (Button)findViewById(R.id.btn_yes);
	    noButton.setOnClickListener(new ProgressCancelListener(this));
	    yesButton.setOnClickListener(new ProgressNoopListener(this));

		// Created on the constructing thread, so its messages are handled there. It must be
		// attached before the task below starts, or early reports would be dropped.
		handler = new ProgressHandler(this);
		this.downloader.setHandler(handler);
			
		if(this.forced){
			//强制更新
			this.setCanceledOnTouchOutside(false);
		}
		else{
			this.setCanceledOnTouchOutside(true);
		}
		
		//开始下载
		new DownloadTask(this).execute();
	}

	/**
	 * value must be a decimal integer string. "42" shows 42% and sets the bar to 42; anything else
	 * throws NumberFormatException.
	 */
	public void updateProgress(String value) {
		progressText.setText(value+"%");
		progressBar.setProgress(Integer.valueOf(value).intValue());
	}
	
	public void startDownload(){
		// Copied into the static field just before download(), which reads it at once.
		ApkDownloader.downloadUrl = ContactUtils.updateUrl;
		this.downloader.download();
	}
	
	@Override
	public void cancel(){
		super.cancel();
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// true is returned for every key, so Back never closes the dialog by itself, and in forced
		// mode it does nothing at all.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("WhiteStar", "Mydialog onKeyDown");
			if(!forced){
				exitDialog = null;
		        exitDialog = new AlertDialog.Builder(context).setTitle("提示")
		                .setMessage("您确定要终止此次更新？")
		                .setPositiveButton("确定", new ExitConfirmListener(this))
		                .setNegativeButton(" 取消 ",	new ExitCancelListener(this))
		                .create();
		        exitDialog.setCancelable(true);
		        exitDialog.show();
			}
	    }
		return true;
	}
	
	@Override
    public void show() {
		super.show();
		Window dialogWindow = this.getWindow();
	    // context must be an Activity, or this cast throws ClassCastException.
	    Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
	    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	    // A 1920x1080 landscape display gives height 756 and width 1277. A portrait display 1080
	    // wide gives height 594 and width 1003. In both branches the width is height*507/300.
	    if(d.getHeight()<d.getWidth()){
	    	lp.height = (int) (d.getHeight() * 0.70); // 高度
		    lp.width = lp.height*507/300; // 宽度
	    }
	    else{
	    	lp.height = (int) (d.getWidth() * 0.55); // 高度
		    lp.width = lp.height*507/300; // 宽度
	    }
	    
	    dialogWindow.setAttributes(lp);
	    dialogWindow.setGravity(Gravity.CENTER);
    }
}
