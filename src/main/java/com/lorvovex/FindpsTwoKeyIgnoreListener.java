package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class FindpsTwoKeyIgnoreListener
  implements View.OnKeyListener
{
  final FindpsTwo owner;

  FindpsTwoKeyIgnoreListener(FindpsTwo paramFindpsTwo)
  {
    this.owner = paramFindpsTwo;
  }

  /**
   * Returns false, leaving every key event unconsumed for the view's default handling.
   */
  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }
}
