package com.lorvovex;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ralvilor.ScrollLayout;
import com.shanghaionstarvc.R;
import com.elvitor.contact.PrefsUtil;

/**
 * Overview pages inside a ScrollLayout. The button shows only on page 2.
 */
public class FirstHelp extends BaseActivity
  implements com.ralvilor.ScreenChangeListener
{
  public static int isFirstUse = 1;
  private ScrollLayout scrollLayout;
  Button nextButton;
  public static int pageIndex = 1;

  /**
   * On page 2 the button becomes visible, and if the "name" extra is "1" it is relabelled
   * 结束概览. Every other page hides it (GONE). A missing "name" extra throws.
   */
  public final void onScreenChanged(int paramInt)
  {
    if (paramInt == 2)
    {
      if (getIntent().getStringExtra("name").equals("1"))
      {
        this.nextButton.setVisibility(View.VISIBLE);
        this.nextButton.setText("结束概览");
      }
      else
      {
        this.nextButton.setVisibility(View.VISIBLE);
      }
    }
    else
      this.nextButton.setVisibility(View.GONE);
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    pageIndex = 1;
    // Read with a default of 0 on every creation. pageIndex is also reset to 1 each time.
    isFirstUse = PrefsUtil.getInt("IsFirstUse", this, 0);
    setContentView(R.layout.activity_main);
    this.scrollLayout = ((ScrollLayout)findViewById(R.id.layout));
    this.nextButton = ((Button)findViewById(R.id.rightnow));
    this.nextButton.setTextSize(18.0F);
    this.nextButton.setOnClickListener(new FirstHelpClickListener(this));
    this.scrollLayout.setScreenChangeListener(this);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Back with name "2" shows the exit dialog, and the key is not passed on to the default
    // handling.
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (getIntent().getStringExtra("name").equals("2")))
    {
      showExitDialog();
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
