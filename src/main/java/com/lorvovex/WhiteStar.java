/*
 * Main page activity whose visible pane is tracked in currentPage: 0 usage guide, 1 cloud
 * contacts, 2 settings. Tab taps in onClick and horizontal flings in onFling both update
 * currentPage, play one of six slide animations on contentLayout and redraw the tab icons and
 * label colours. The animation listeners built in onCreate each receive this activity. onClick
 * also routes the help and settings rows to other activities or confirmation dialogs. When a
 * dialog reports cancel or dismiss to this activity, loadTask and submitTask are both cancelled.
 */
package com.lorvovex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.shanghaionstarvc.R;
import com.elvitor.ApplicationManager.ApplicationEx;

import java.io.IOException;
import java.io.InputStream;

public class WhiteStar extends BaseActivity implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, GestureDetector.OnGestureListener, View.OnClickListener{
	
	
	/**
	 * Assigned only in onCreate and never cleared in this class, so getInstance returns the most
	 * recently created page, or null before the first onCreate.
	 */
	private static WhiteStar instance = null;
	public static int noPage = -1;

	//当前页面：0 使用攻略，1 云端通讯录，2 设置
	int currentPage = -1;
	int contactTouchState;
	
	TextView usenoteText;
	ImageView usenoteImage;//使用攻略的小图标
	
	TextView cloudcontactText;
	ImageView cloudcontactImage;
	
	TextView mainsetText;
	ImageView setImage;
	
	private LinearLayout carStoreLayout;
	private LinearLayout uploadContactLayout;
	private LinearLayout songDiaLayout;
	
	private LinearLayout rootLayout;
	
	StarGestureListener gestureHelper;
	
	ImageView contactInfoImage;
	TextView contactNoteText;
	
	private LinearLayout clearContactLayout;
	private LinearLayout passwordLayout;
	private LinearLayout aboutLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout logoutLayout;	

	LinearLayout contentLayout;
	RelativeLayout settingLayout;
	RelativeLayout notesLayout;
	
	AnimationSet usenoteAnim;
	private AnimationSet usenoteLeftAnim;
	private AnimationSet setLeftAnim;
	AnimationSet contactAnim;
	AnimationSet setAnim;
	AnimationSet contactFromSetAnim;
	
	private AlertDialog logoutDialog;
	
	public static WhiteStar getInstance() {
		return instance;
	}

	private AlertDialog promptDialog;
	
	/**
	 * Builds a new two-button dialog on each call: 继续 goes to StartClearCloudLogListener and the
	 * cancel button goes to DismissAlertListener.
	 */
	public final void showConfirmDialog(String title, String message)
	{
		promptDialog = null;
		promptDialog = new AlertDialog.Builder(this)
        				.setTitle(title)
        				.setMessage(message)
        				.setPositiveButton("继续", new StartClearCloudLogListener(this))
        				.setNegativeButton(" 取消 ", new DismissAlertListener(this)).create();
        							
		promptDialog.show();
	}
	
	/**
	 * Every touch goes to the gesture detector before normal dispatch, so a fling is seen even
	 * when it starts over a clickable child. The detector's result is ignored, so the child still
	 * receives the event.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		gestureHelper.getDetector().onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);

	}
	   
	/**
	 * Cancels both tasks with interruption and drops the references so later work starts with new
	 * task objects; onDismiss does the same, so either dialog path stops them.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
		if (submitTask != null) {
			submitTask.cancel(true);
			submitTask = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Coming from settings the notes pane slides with usenoteLeftAnim, and from contacts with
		// usenoteAnim. If notes is already shown, no animation runs but the highlight is still
		// redrawn.
		case R.id.usenoteimg:
			
			if(currentPage == 2){
				currentPage = 0;
				contentLayout.startAnimation(usenoteLeftAnim);
			}else if(currentPage == 1){
				currentPage = 0;
				contentLayout.startAnimation(usenoteAnim);
			}
			
			usenoteImage.setImageResource(R.drawable.btn_all_3press);
			cloudcontactImage.setImageResource(R.drawable.btn_all_1);
			setImage.setImageResource(R.drawable.btn_all_2);
			usenoteText.setTextColor(getResources().getColor(R.color.maintext));
			cloudcontactText.setTextColor(0xff4b6785);
			mainsetText.setTextColor(0xff4b6785);
			
			break;
		case R.id.cloudcontactimg:
			
			contactInfoImage.setClickable(true);
			// The animation is chosen by the pane being left; tapping the contacts tab while
			// already on it only refreshes the highlight.
			if(currentPage != 1){
				if( currentPage == 0){
					contentLayout.startAnimation(contactAnim);
				}else if(currentPage == 2){
					contentLayout.startAnimation(contactFromSetAnim);
				}
				currentPage = 1;
			}
			
			usenoteImage.setImageResource(R.drawable.btn_all_3);
			cloudcontactImage.setImageResource(R.drawable.btn_all_1press);
			setImage.setImageResource(R.drawable.btn_all_2);
			usenoteText.setTextColor(0xff4b6785);
			cloudcontactText.setTextColor(0xff77a9ee);
			mainsetText.setTextColor(0xff4b6785);
			
			break;
		case R.id.setimg:
			
			contentLayout.setClickable(false);
			
			// Mirrors the notes case: setAnim from contacts, setLeftAnim from notes, and nothing
			// animates when settings is already current.
			if(currentPage == 1){
				currentPage = 2;
				contentLayout.startAnimation(setAnim);
			}else if(currentPage == 0){
				currentPage = 2;
				contentLayout.startAnimation(setLeftAnim);
			}
			
			usenoteImage.setImageResource(R.drawable.btn_all_3);
			cloudcontactImage.setImageResource(R.drawable.btn_all_1);
			setImage.setImageResource(R.drawable.btn_all_2press);
			usenoteText.setTextColor(0xff4b6785);
			cloudcontactText.setTextColor(0xff4b6785);
			mainsetText.setTextColor(0xff77a9ee);
			
			break;
		case R.id.contactinfo:
			// iscontactfirst defaults to 0. The first pass opens FirstUpload and stores
			// iscontactfirst 1 and isunupload 2. Every later pass stores
			// IsUNavailableUpLoadContacts "3" and isunupload 1, then opens FriendsCollect.
			if(com.elvitor.contact.PrefsUtil.getInt("iscontactfirst", this, 0)==0)
			{
				startActivity(new Intent(this, FirstUpload.class));
				com.elvitor.contact.PrefsUtil.putInt("iscontactfirst", 1, this);
				com.elvitor.contact.PrefsUtil.putInt("isunupload", 2, this); 
			}
			else 
			{
				com.elvitor.contact.PrefsUtil.putString("IsUNavailableUpLoadContacts", "3", this);
				com.elvitor.contact.PrefsUtil.putInt("isunupload", 1, this);
				startActivity(new Intent(this, FriendsCollect.class));
			}
			
			
			
			break;
		case R.id.clearcontact:
			// The clear confirmation appears only with a network connection, otherwise a toast is
			// shown; ClearLogConfirmListener handles the confirm button.
			if(ApplicationEx.isNetworkAvailable()){
				clearContactDialog = null;
				clearContactDialog = new AlertDialog.Builder(this)
	    				.setTitle("提示")
	    				.setMessage("您确定要清空云端通讯录？")
	    				.setPositiveButton("确定", new ClearLogConfirmListener(this))
	    				.setNegativeButton(" 取消 ", new DismissDialogListener(this)).create();
	    							
				clearContactDialog.show();
			}else{
				Toast.makeText(this,
						 "网络环境不稳定，请稍后再试！", 1000).show();
			}
			
			
			break;
		case R.id.changepassword:
			startActivity(new Intent(this,PasswordChange.class));

			break;
		case R.id.aboutanstar:
			startActivity(new Intent(this,AboutVersion.class));

			break;
		case R.id.feedback:
			startActivity(new Intent(this,FeedBack.class));

			break;
		case R.id.loginout:
			// An old logout dialog still on screen is closed before the field is replaced, so it
			// cannot remain visible without a reference.
			if(logoutDialog != null && logoutDialog.isShowing()){
				logoutDialog.dismiss();
			}
		    logoutDialog = null;
			logoutDialog = new AlertDialog.Builder(this)
								.setTitle(" 注销")
				                .setMessage("确定要注销当前用户？ ")
				                .setPositiveButton("确定", new LogoutClickListener(this))
				                .setNegativeButton("取消", new CancelDialogListener(this)).create();
			logoutDialog.show();
			break;
		case R.id.aboutcarstore:
			// The three help rows open UsehelpActivity with page 0, 1 or 2, matching
			// aboutcarstore, aboutuploadcontact and aboutsongdia in that order.
			Intent i1=new Intent(this, UsehelpActivity.class);
	        i1.putExtra("page", 0);
			startActivity(i1);

			break;
		case R.id.aboutuploadcontact:
			Intent i2=new Intent(this, UsehelpActivity.class);
	        i2.putExtra("page", 1);
			startActivity(i2);

			break;
		case R.id.aboutsongdia:
			Intent i3=new Intent(this, UsehelpActivity.class);
	        i3.putExtra("page", 2);
			startActivity(i3);
			break;	
			
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before the views are looked up, so getInstance returns this activity from here on.
		instance = this;
		setContentView(R.layout.mainpage);
		usenoteText = (TextView) this.findViewById(R.id.usenote);
		usenoteImage = (ImageView) this.findViewById(R.id.usenoteimg);
		cloudcontactText = (TextView) this.findViewById(R.id.cloudcontact);
		cloudcontactImage = (ImageView) this.findViewById(R.id.cloudcontactimg);
		mainsetText = (TextView) this.findViewById(R.id.mainset);
		setImage = (ImageView) this.findViewById(R.id.setimg);
		carStoreLayout = (LinearLayout) this.findViewById(R.id.aboutcarstore);
		uploadContactLayout = (LinearLayout) this.findViewById(R.id.aboutuploadcontact);
		songDiaLayout = (LinearLayout) this.findViewById(R.id.aboutsongdia);
		rootLayout = (LinearLayout) this.findViewById(R.id.whitestar);
		
		contactInfoImage = (ImageView) this.findViewById(R.id.contactinfo);
		contactNoteText = (TextView) this.findViewById(R.id.contactnote);
		
		clearContactLayout = (LinearLayout) this.findViewById(R.id.clearcontact);
		passwordLayout = (LinearLayout) this.findViewById(R.id.changepassword);
		aboutLayout = (LinearLayout) this.findViewById(R.id.aboutanstar);
		feedbackLayout = (LinearLayout) this.findViewById(R.id.feedback);
		logoutLayout = (LinearLayout) this.findViewById(R.id.loginout);
		
		
		// Starts on the contacts pane; the icons, colours and visibilities set below must agree
		// with this value.
		currentPage = 1;
		contentLayout = (LinearLayout) this.findViewById(R.id.usecontacts);
		settingLayout = (RelativeLayout) this.findViewById(R.id.Settinglayout);
		notesLayout = (RelativeLayout) this.findViewById(R.id.usernotes);
		
		// The background is decoded by hand rather than set as a resource, so onDestroy can get at
		// the Bitmap and recycle it. A failure to close the stream is only printed.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		//  用这个字段判断Bitmap的data是否需要GC  
		opt .inPurgeable = true;  
		//  指示系统拷贝Bitmap拷贝一份  
		opt.inInputShareable = true; 
		// load image and set respect parameter   
		InputStream is = getResources().openRawResource(R.drawable.yemianbg);
		Bitmap bmp =BitmapFactory.decodeStream(is, null, opt );
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		         
		rootLayout.setBackgroundDrawable (new BitmapDrawable(bmp));  
		Log.i("YujiaAssistant","特别提示设置背景成功");
		
		usenoteImage.setImageResource(R.drawable.btn_all_3);
		cloudcontactImage.setImageResource(R.drawable.btn_all_1press);
		setImage.setImageResource(R.drawable.btn_all_2);
		usenoteText.setTextColor(0xff4b6785);
		cloudcontactText.setTextColor(0xff77a9ee);
		mainsetText.setTextColor(0xff4b6785);
		
		notesLayout.setVisibility(View.GONE);
		settingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		
		
		
		Display dp = this.getWindowManager().getDefaultDisplay();
		screenWidth = dp.getWidth();
		int screenHeight = dp.getHeight();
		Log.i("WhiteStar",screenWidth+"asd"+screenHeight);
		// For example a 1080-pixel-wide display gives 450, 720 gives 180 and 480 gives 150. The
		// last test always holds once the first two fail.
		if(screenWidth >= 1000)
			layoutWidth =  45 * 10;
		else if(screenWidth >= 720)
			layoutWidth =  18 * 10;
		else if(screenWidth < 720)
			layoutWidth =  15 * 10;
		// Must be created before any touch arrives, because dispatchTouchEvent dereferences
		// gestureHelper without a null check.
		gestureHelper = new StarGestureListener(this, this);
		
		usenoteImage.setOnClickListener(this);
		cloudcontactImage.setOnClickListener(this);
		setImage.setOnClickListener(this);
		
		carStoreLayout.setOnClickListener(this);
		uploadContactLayout.setOnClickListener(this);
		songDiaLayout.setOnClickListener(this);
		
		// contactinfo gets a touch listener here and is not given this activity as its click
		// listener.
		contactInfoImage.setOnTouchListener(new GestureTouchListener(this));
		
		clearContactLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		
		// Each cast assumes the anim resource has a set at its root; any other root type throws
		// ClassCastException here.
		usenoteAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.midscaletran);
		usenoteLeftAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.midleft12);
		setLeftAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.midleft13);
		
		contactAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.midcontact);
		setAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.midright);
		contactFromSetAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.midcontact2);
		
		// fillAfter keeps each slide's final transform on contentLayout after it ends, and each
		// set gets a listener built with this activity.
		usenoteAnim.setFillAfter(true);
		usenoteLeftAnim.setFillAfter(true);
		setLeftAnim.setFillAfter(true);
		usenoteAnim.setAnimationListener(new ShowNotesFromContactsListener(this));
		usenoteLeftAnim.setAnimationListener(new ShowNotesFromSettingsListener(this));
		setAnim.setFillAfter(true);
		setAnim.setAnimationListener(new ShowSettingsFromContactsListener(this));
		setLeftAnim.setAnimationListener(new ShowSettingsFromNotesListener(this));
		contactAnim.setFillAfter(true);
		contactAnim.setAnimationListener(new ShowContactsFromNotesListener(this));
		contactFromSetAnim.setFillAfter(true);
		contactFromSetAnim.setAnimationListener(new ShowContactsFromSettingsListener(this));
		
		if (!ApplicationEx.isNetworkAvailable()) {
			Toast.makeText(this,  "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Assumes the background is still the BitmapDrawable set in onCreate. The view's
		// background is cleared and the drawable's callback removed before recycling, so the view
		// never draws a recycled bitmap.
		BitmapDrawable bd = (BitmapDrawable)rootLayout.getBackground(); 
		rootLayout.setBackgroundResource(0);
		bd.setCallback(null);
		bd.getBitmap().recycle();  
		Log.i("YujiaAssistant","特别提示销毁背景成功");
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if(loadTask != null){
			loadTask.cancel(true);
			loadTask = null;
		}
		if(submitTask != null){
			submitTask.cancel(true);
			submitTask = null;
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only horizontal travel over 80 pixels counts; vertical distance and velocity are not
		// checked. A left swipe moves 0 to 1 to 2 and a right swipe moves 2 to 1 to 0, with no
		// wrap at either end. For example, e1 at x 300 and e2 at x 200 gives 100, which exceeds
		// 80, so page 1 becomes settings. Unselected labels turn white on this path, while tab
		// taps use 0xff4b6785.
		if(e1.getX() -  e2.getX() > 80){
			if(currentPage==0){
				currentPage = 1;
				contactInfoImage.setClickable(true);
				contentLayout.startAnimation(contactAnim);
				usenoteImage.setImageResource(R.drawable.btn_all_3);
				cloudcontactImage.setImageResource(R.drawable.btn_all_1press);
				setImage.setImageResource(R.drawable.btn_all_2);
				usenoteText.setTextColor(0xffffffff);
				cloudcontactText.setTextColor(0xff77a9ee);
				mainsetText.setTextColor(0xffffffff);
			}else if(currentPage==1){
					currentPage = 2;
					contentLayout.startAnimation(setAnim);
					usenoteImage.setImageResource(R.drawable.btn_all_3);
					cloudcontactImage.setImageResource(R.drawable.btn_all_1);
					setImage.setImageResource(R.drawable.btn_all_2press);
					usenoteText.setTextColor(0xffffffff);
					cloudcontactText.setTextColor(0xffffffff);
					mainsetText.setTextColor(0xff77a9ee);
			}
		}else if(e2.getX() -  e1.getX() > 80){
			if(currentPage==1){
				currentPage = 0;
				contentLayout.startAnimation(usenoteAnim);
				usenoteImage.setImageResource(R.drawable.btn_all_3press);
				cloudcontactImage.setImageResource(R.drawable.btn_all_1);
				setImage.setImageResource(R.drawable.btn_all_2);
				usenoteText.setTextColor(getResources().getColor(R.color.maintext));
				cloudcontactText.setTextColor(0xffffffff);
				mainsetText.setTextColor(0xffffffff);
			}else if(currentPage==2){
					currentPage = 1;
					contactInfoImage.setClickable(true);
					contentLayout.startAnimation(contactFromSetAnim);
					usenoteImage.setImageResource(R.drawable.btn_all_3);
					cloudcontactImage.setImageResource(R.drawable.btn_all_1press);
					setImage.setImageResource(R.drawable.btn_all_2);
					usenoteText.setTextColor(0xffffffff);
					cloudcontactText.setTextColor(0xff77a9ee);
					mainsetText.setTextColor(0xffffffff);
			}	
		}
		
		// Returns false even after a switch, and dispatchTouchEvent ignores the value anyway.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	
	/**
	 * Back shows the exit dialog and is not passed on, so the page stays until the exit is confirmed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {   
		if(keyCode==KeyEvent.KEYCODE_BACK){  
			showExitDialog();
			return true;
		}   
		return super.onKeyDown(keyCode, event);  
	}  
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes a loading dialog that is still up whenever the page returns to the foreground.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	protected void onStop() {
		// Only loadTask is cancelled on stop; submitTask keeps running until a dialog cancel or
		// dismiss reaches this activity.
		super.onStop();
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}
	
	/**
	 * Both task fields are package-private and never started in this class; here they are only
	 * cancelled and cleared.
	 */
	ContactsCheckTask loadTask;
	
	ClearCloudLogTask submitTask;
	private AlertDialog clearContactDialog;
	
	/**
	 * Holds 150, 180 or 450, chosen by screen width in onCreate, and is not read anywhere in this
	 * class.
	 */
	int layoutWidth;
	
	/**
	 * Public so other classes can assign and show it; onResume dismisses it if it is still
	 * showing.
	 */
	public DownloadDialog loadingDialog;
	private int screenWidth;

}
