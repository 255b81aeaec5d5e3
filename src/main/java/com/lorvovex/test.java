/*
 * Shows three swipeable pages inside a ScrollLayout, with three labels, a title and a bottom line
 * whose animations follow the current page. onCreate builds the views, loads four fill-after
 * animations and decodes a background bitmap. It then opens the page picked by the intent extra
 * "type", where "1", "2" and "3" map to pages 0, 1 and 2. After that, each page change arrives
 * through onScreenChanged, which recolors the labels, sets the title and uses selectedIndex, the
 * page last shown, to choose an animation. The background bitmap is recycled in onDestroy, and
 * static fields on FirstHelp and WhiteStar are also written here.
 */
package com.lorvovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvilor.ScreenChangeListener;
import com.ralvilor.ScrollLayout;
import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;

public class test  extends BaseActivity implements ScreenChangeListener
{
	private Button mainButton;
	private LinearLayout bgLayout;
	private String type;
	private ScrollLayout noteLayout;
	private RelativeLayout bottom1Layout;
	private RelativeLayout bottom2Layout;
	private RelativeLayout bottom3Layout;
	private LinearLayout bottomLine;
	private Animation note1Anim;
	private Animation note2Anim;
	private Animation note3Anim;
	private Animation note4Anim;
	private TextView titleText;
	private TextView storeText;
	private TextView uploadText;
	private TextView voiceText;
	/**
	 * Index of the page last shown, or -1 until a page is chosen; onScreenChanged reads it to pick
	 * which bottom-line animation to play.
	 */
	int selectedIndex = -1;
	@Override
	protected void onCreate(Bundle paramBundle)
	  {
		Intent localIntent;
	    super.onCreate(paramBundle);
	    setContentView(R.layout.test);
	    // A static page marker, written each time this screen is created.
	    FirstHelp.pageIndex = 2;
	    this.mainButton = ((Button)findViewById(R.id.mainpage));
	    this.bgLayout = ((LinearLayout)findViewById(R.id.testbg));
	    this.bottomLine = ((LinearLayout)findViewById(R.id.bottomline));
	    this.bottom1Layout = ((RelativeLayout)findViewById(R.id.bottom1));
	    this.bottom2Layout = ((RelativeLayout)findViewById(R.id.bottom2));
	    this.bottom3Layout = ((RelativeLayout)findViewById(R.id.bottom3));
	    this.noteLayout = ((ScrollLayout)findViewById(R.id.notelayout));
	    this.titleText = ((TextView)findViewById(R.id.testtile));
	    this.storeText = ((TextView)findViewById(R.id.textcunchu));
	    this.uploadText = ((TextView)findViewById(R.id.textshangchuan));
	    this.voiceText = ((TextView)findViewById(R.id.textyutin));
	    this.noteLayout.setScreenChangeListener(this);//设置ScrollLayout监听
	    note1Anim = AnimationUtils.loadAnimation(this, R.anim.note1);
	    note2Anim = AnimationUtils.loadAnimation(this, R.anim.note2);
	    note3Anim = AnimationUtils.loadAnimation(this, R.anim.note3);
	    note4Anim = AnimationUtils.loadAnimation(this, R.anim.note4);
	    note1Anim.setFillAfter(true);//动画结束后停留在结束位置
	    note2Anim.setFillAfter(true);
	    note3Anim.setFillAfter(true);
	    note4Anim.setFillAfter(true);
	    // ARGB_8888 keeps full color, and the purgeable and input-shareable flags let the decoder
	    // release pixel memory under pressure on platforms that honor them.
	    BitmapFactory.Options localOptions = new BitmapFactory.Options();
	    localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
	    localOptions.inPurgeable = true;
	    localOptions.inInputShareable = true;
	    //设置此Bitmap的背景
	    InputStream is = getResources().openRawResource(R.drawable.yemianbg);
	    // The bitmap is decoded once here and the stream is closed right after; the bitmap itself
	    // is recycled in onDestroy.
	    Bitmap Bg = BitmapFactory.decodeStream(is, null, localOptions);
	    try {
	    	is.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	    this.bgLayout.setBackgroundDrawable(new BitmapDrawable(Bg));
	    Log.i("YujiaAssistant","特别提示设置背景成功");
	    //得到上一页传递的数据，转到选项卡中的指定页面，要求打开指定的notePager
	    localIntent = getIntent();
	    // With no intent, no type, or a type other than the three handled, no page is snapped to,
	    // no label is colored and selectedIndex stays -1.
	    if (localIntent != null)
	    {
	    	this.type = localIntent.getStringExtra("type");
	    	if (this.type != null)
	    	{
	    if (this.type.equals("1"))
	    {
	    	selectedIndex = 0;
	    	this.noteLayout.snapToScreen(0);
	    	bottomLine.startAnimation(note2Anim);
	    	this.titleText.setText(getResources().getString(R.string.zhushou1));
	    	// White marks the selected label and -7753473 marks the others, here and in
	    	// onScreenChanged.
	    	this.storeText.setTextColor(Color.WHITE);
	    	this.uploadText.setTextColor(-7753473);
	    	voiceText.setTextColor(-7753473);
	    	// bottom1 and bottom3 keep their space but are hidden; every
	    	// branch shows only bottom2.
	    	this.bottom1Layout.setVisibility(View.INVISIBLE);
	    	this.bottom2Layout.setVisibility(View.VISIBLE);//设置显示
	    	this.bottom3Layout.setVisibility(View.INVISIBLE);
    	}else if (this.type.equals("2")){
    		// Unlike the other two branches, this one starts no bottom-line animation for page 1.
    		selectedIndex = 1;
    		this.storeText.setTextColor(-7753473);
    		this.uploadText.setTextColor(Color.WHITE);
    		this.voiceText.setTextColor(-7753473);
    		this.bottom1Layout.setVisibility(View.INVISIBLE);
    		this.bottom2Layout.setVisibility(View.VISIBLE);
    		this.bottom3Layout.setVisibility(View.INVISIBLE);
    		this.titleText.setText("上传联系人");
    		this.noteLayout.snapToScreen(1);
	    }else if (this.type.equals("3")){
    		this.storeText.setTextColor(-7753473);
    		this.uploadText.setTextColor(-7753473);
    		this.voiceText.setTextColor(Color.WHITE);
    		this.bottom1Layout.setVisibility(View.INVISIBLE);
    		this.bottom2Layout.setVisibility(View.VISIBLE);
    		this.bottom3Layout.setVisibility(View.INVISIBLE);
    		// For example, type "3" sets selectedIndex to 2, plays note1Anim, sets the title and
    		// snaps to screen 2, giving the same label and animation state that onScreenChanged(2)
    		// produces.
    		selectedIndex = 2;
    		this.bottomLine.startAnimation(note1Anim);
    		this.titleText.setText("语音拨号");
    		this.noteLayout.snapToScreen(2);
    	}
	    	}
	    }
	    // TestCloseListener is given this activity to act on when the main-page button is clicked.
	    this.mainButton.setOnClickListener(new TestCloseListener(this));
	  }

	@Override
	protected void onDestroy()
	{
	  super.onDestroy();
	  // The cast assumes the background is still the BitmapDrawable set in onCreate. The
	  // background is detached and its callback cleared before the bitmap is recycled, so the view
	  // no longer draws it.
	  BitmapDrawable localBitmapDrawable = (BitmapDrawable)this.bgLayout.getBackground();
	  this.bgLayout.setBackgroundResource(0);
	  localBitmapDrawable.setCallback(null);
	  localBitmapDrawable.getBitmap().recycle();
	  Log.i("YujiaAssistant", "特别提示销毁背景成功");
	}

	@Override
	public final void onScreenChanged(int paramInt)
	{
		// Page indexes outside 0 to 2 are ignored and leave selectedIndex unchanged.
		switch(paramInt)
		  {
		  default:
		    return;
		  // Page 0 always plays note2Anim, whichever page was shown before.
		  case 0 :
			  this.storeText.setTextColor(Color.WHITE);
			  this.uploadText.setTextColor(-7753473);
			  voiceText.setTextColor(-7753473);
			  selectedIndex = 0;
			  this.titleText.setText(getResources().getString(R.string.zhushou1));
			  this.bottomLine.startAnimation(note2Anim);
			  return;
		  case 1 :
			  // The animation depends on the page the user came from: from page 0 note4Anim plays,
			  // and from page 2 note3Anim plays. If selectedIndex is already 1 or still -1,
			  // nothing is animated.
			  if (selectedIndex == 0)
				  this.bottomLine.startAnimation(note4Anim);
			  else if (selectedIndex == 2)
				  this.bottomLine.startAnimation(note3Anim);
			  selectedIndex = 1;
			  this.titleText.setText("上传联系人");
			  this.storeText.setTextColor(-7753473);
			  this.uploadText.setTextColor(Color.WHITE);
			  voiceText.setTextColor(-7753473);
			  return;
		  // Page 2 always plays note1Anim; as the last case it needs no return.
		  case 2 :
			  this.storeText.setTextColor(-7753473);
			  this.uploadText.setTextColor(-7753473);
			  voiceText.setTextColor(Color.WHITE);
			  selectedIndex = 2;
			  this.bottomLine.startAnimation(note1Anim);
			  this.titleText.setText("语音拨号");
		}
	}
	
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	  {
	    // The flag is set before finish, and super still runs its own
	    // back handling.
	    if (paramInt == KeyEvent.KEYCODE_BACK) {
	      WhiteStar.noPage = 1;
	      finish();
	      
	    }
	    return super.onKeyDown(paramInt, paramKeyEvent);
	  } 
	
	}
