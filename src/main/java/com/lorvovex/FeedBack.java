/*
 * Screen for entering feedback text. onCreate shows a prompt containing maxLength and sets the
 * shared background bitmap. It then attaches a word-count watcher to the edit box, plus submit and
 * close listeners; each of these receives this activity, so it can reach the package-visible
 * fields. The helper, loadingDialog, content and textLimit fields are not written in this class.
 * onDestroy recycles the background bitmap, and the back key sets WhiteStar.noPage to 3 and
 * finishes.
 */
package com.lorvovex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;

public class FeedBack extends BaseActivity
{
	Button backButton;
	Button doneButton;
	LinearLayout rootLayout;
	EditText feedbackEdit;
	TextView noteText;
	FeedBackSubmitTask helper;
	public DownloadDialog loadingDialog;
	Handler delayHandler;
	String content = "";
	/**
	 * Only used here to build the prompt. textLimit is a separate field with the same value.
	 */
	int maxLength = 500;
	protected int textLimit = 500;

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		 setContentView(R.layout.feedback);
	     noteText = (TextView)findViewById(R.id.txt_specialnote1);
	     // With maxLength 500 this shows "请留下您的宝贵意见:(500字)".
	     noteText.setText("请留下您的宝贵意见:"+"("+maxLength+"字)");
	     backButton = (Button)findViewById(R.id.feedback_back);
	     doneButton = (Button)findViewById(R.id.feedback_btn_done);
	     rootLayout = (LinearLayout)findViewById(R.id.feedbackLY);
	     feedbackEdit = (EditText)findViewById(R.id.feedback_edit);
	     
	     
	     
		
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		//获取资源图片
		InputStream myBackImage = getResources().openRawResource(R.drawable.yemianbg); 
		Bitmap mybBitmap = BitmapFactory.decodeStream(myBackImage, null, opt);
		try {
			// A failed close is only logged; decoding has already finished.
			myBackImage.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		rootLayout.setBackgroundDrawable(new BitmapDrawable(mybBitmap));  
		
		android.util.Log.i("YujiaAssistant", "特别提示设置背景成功");
		
		
		
		// The watcher is attached after the layout views are found, because it receives this
		// activity and may use feedbackEdit.
		feedbackEdit.addTextChangedListener(new WordCountWatcher(this));
		doneButton.setOnClickListener(new FeedbackSubmitListener(this));
		backButton.setOnClickListener(new FeedBackCloseListener(this));
	    // Created on the main thread, so anything posted to it runs on the UI thread.
	    delayHandler = new Handler();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag;
        // The back key sets WhiteStar.noPage to 3 and finishes, the same as
        // AboutVersion.returnToMain.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
			 WhiteStar.noPage=3;
		    finish();
            flag = true;
        } else
        {
            // Keys other than back keep their default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
	
	//销毁后台图片
    protected void onDestroy()
    {
        super.onDestroy();
		
		// The cast relies on the BitmapDrawable from onCreate. The background is cleared before
		// recycle so the view never draws the freed bitmap.
		BitmapDrawable oldbmp = (BitmapDrawable) rootLayout.getBackground();
		rootLayout.setBackgroundResource(0);
		oldbmp.setCallback(null);
		oldbmp.getBitmap().recycle();
		
		android.util.Log.i("YujiaAssistant", "特别提示销毁背景成功");
    }
    
}
