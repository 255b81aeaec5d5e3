/*
 * Builds the download dialog's views, creates an ApkDownloader, and wires that downloader to a
 * DownloadHandler, which relays its messages to the static uiHandler. The static isUpdating flag,
 * shared with DownloadHandler and the exit listeners, decides both whether construction starts a
 * download and how the back key behaves. startDownload copies ContactUtils.updateUrl into the
 * downloader's static URL and then calls download; StartDownloadTask runs it.
 */
package com.ralvilor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shanghaionstarvc.R;
import com.elvitor.contactsync.ContactUtils;
import com.widget.ApkDownloader;

/**
 * Download progress dialog; it registers with the downloader as its DownloadListener and passes
 * handler messages on.
 */
public final class DownloadDialog extends Dialog implements
		DownloadListener {
	/**
	 * Cleared by DownloadHandler on completion or error and by both back-key exit paths; it is
	 * read in the constructor and in onKeyDown.
	 */
	public static boolean isUpdating = false;
	AlertDialog exitDialog;
	Context context;
	ImageView loadingImage;
	public int progress;
	private AnimationDrawable rotateAnimation;
	TextView percentText;
	TextView progressText;

	/**
	 * Receiver of the codes that DownloadHandler forwards; while it is null, those messages are
	 * dropped.
	 */
	public static Handler uiHandler;
	ApkDownloader downloader;
	public Handler innerHandler;
	int stepCount = 0;
	int lastStep = 0;

	public DownloadDialog(Context paramContext) {
		super(paramContext, R.style.dialog);
		this.progress = 0;
		this.context = paramContext;
		setContentView(R.layout.mydialog);
		this.downloader = new ApkDownloader();
		this.downloader.setListener(this);
		setCanceledOnTouchOutside(false);
		this.progressText = ((TextView) findViewById(R.id.tv_pro));
		this.percentText = ((TextView) findViewById(R.id.tv_pro_real));
		this.loadingImage = ((ImageView) findViewById(R.id.iv));
		this.loadingImage.setBackgroundResource(R.anim.dialog_rotate);
		this.rotateAnimation = ((AnimationDrawable) this.loadingImage
				.getBackground());

		// Created on the thread running the constructor, so the downloader's messages are handled
		// on that thread's Looper.
		this.innerHandler = new DownloadHandler(this);
		this.downloader.setHandler(this.innerHandler);
		// The download starts from the constructor only if the static isUpdating flag is already
		// set, after its handler is in place. It runs in a background task so the download call
		// stays off the calling thread.
		if (isUpdating) {
			new StartDownloadTask(this).execute("");
		}
	}

	public final void startDownload() {
		// Runs on the StartDownloadTask worker thread; the URL is set before download is called.
		ApkDownloader.downloadUrl = ContactUtils.updateUrl;
		this.downloader.download();
	}

	public final void setProgressText(String paramString) {
		this.progressText.setText(paramString);
	}

	public final void showRealProgress() {
		this.percentText.setVisibility(View.VISIBLE);
	}

	public final void setPercentText(String paramString) {
		// Appends the percent sign, so an input of 42 shows as "42 %".
		this.percentText.setText(paramString + " %");
	}

	public final void show() {
		super.show();
	}

	public final void dismiss() {
		super.dismiss();
		try {
			finalize();
			return;
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
		}
	}

	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("WhiteStar", "Mydialog onKeyDown");
			// During an update, back opens a prompt whose buttons are ConfirmExitListener and
			// CancelExitListener. Otherwise the dialog closes at once and the cancel flags are
			// set.
			if (isUpdating) {
				this.exitDialog = null;
				this.exitDialog = new AlertDialog.Builder(
						this.context)
						.setTitle("提示")
						.setMessage("您确定要终止此次更新？")
						.setPositiveButton("确定",
								new ConfirmExitListener(this))
						.setNegativeButton(" 取消 ", new CancelExitListener(this))
						.create();
				this.exitDialog.setCancelable(true);
				this.exitDialog.show();
			} else {
				dismiss();
				isUpdating = false;
				ApkDownloader.cancelled = true;
			}
		}
		// Returning true for every key code marks each key as handled, so Dialog's own back
		// handling never runs.
		return true;
	}

	public final void onWindowFocusChanged(boolean paramBoolean) {
		// Restarts the spinner each time focus changes, whether focus is gained or lost.
		this.rotateAnimation.start();
		super.onWindowFocusChanged(paramBoolean);
	}
}
