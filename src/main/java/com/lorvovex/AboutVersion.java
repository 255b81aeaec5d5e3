/*
 * Shows the app's version screen. onCreate loads the layout and decodes a raw image into a bitmap
 * that becomes rootLayout's background. It reads the installed versionName from PackageManager
 * into versionText and attaches two click listeners that each receive this activity. onDestroy
 * recycles that same bitmap, so the background must still be the BitmapDrawable set in onCreate.
 * The back key goes through returnToMain, which sets WhiteStar.noPage to 3 before finishing.
 */
package com.lorvovex;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;

public class AboutVersion extends BaseActivity
{

    private Button comingButton;
    Button backButton;
    TextView versionText;
    private TextView bottomText;
    LinearLayout rootLayout;

    /**
     * Public so the listeners given this activity can close it the same way the back key does.
     */
    public final void returnToMain()
    { 
        WhiteStar.noPage = 3;
        finish();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.aboutversion);
        comingButton = (Button)findViewById(R.id.gotocoming);
        backButton = (Button)findViewById(R.id.aboutversion_back);
        versionText = (TextView)findViewById(R.id.appversion);
        bottomText = (TextView)findViewById(R.id.aboutbottom);
        // Style 1 is Typeface.BOLD, so the bottom text uses the default bold face.
        bottomText.setTypeface(Typeface.defaultFromStyle(1));
        
        rootLayout = (LinearLayout)findViewById(R.id.aboutversionLY);
		
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// ARGB_8888 keeps four bytes per pixel. The purgeable and input-shareable flags let
			// older platforms drop and re-decode the pixel data.
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			//获取资源图片
			InputStream myBackImage = getResources().openRawResource(R.drawable.yemianbg); 
			Bitmap mybBitmap = BitmapFactory.decodeStream(myBackImage, null, opt);
			try {
				// A failed close is only logged; the decoded bitmap is still used.
				myBackImage.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			rootLayout.setBackgroundDrawable(new BitmapDrawable(mybBitmap));
			
			android.util.Log.i("YujiaAssistant", "特别提示设置背景成功");
        
        
        // Stays empty if the package lookup fails, so the label then reads just "版本号 V".
        String verName = "";
        try {  
                verName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName; 
           
              } catch (PackageManager.NameNotFoundException e) {  
                e.printStackTrace();  
              } 
        
        String verStr = "版本号 V"+verName;
        versionText.setText(verStr);
        comingButton.setOnClickListener(new AboutVersionClickListener(this));
        backButton.setOnClickListener(new AboutClickListener(this));
    }

    protected void onDestroy()
    {
        super.onDestroy();
        
		// The cast relies on the background set in onCreate. The view's background is cleared and
		// the callback detached before recycle, so the view never draws a recycled bitmap.
		BitmapDrawable oldbmp = (BitmapDrawable) rootLayout.getBackground();
		rootLayout.setBackgroundResource(0);
		oldbmp.setCallback(null);
		oldbmp.getBitmap().recycle();
		
		android.util.Log.i("YujiaAssistant", "特别提示销毁背景成功");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag;
        // Back is consumed so that returnToMain does the finishing.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            returnToMain();
            flag = true;
        } else
        {
            // Keys other than back keep their default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
