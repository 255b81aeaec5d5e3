package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class FindpsTwoKeyDiscardListener
  implements View.OnKeyListener
{
  final FindpsTwo owner;

  FindpsTwoKeyDiscardListener(FindpsTwo paramFindpsTwo)
  {
    this.owner = paramFindpsTwo;
  }

  /**
   * Returns false, so the key event is never consumed and passes on to the view's default
   * handling.
   */
  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }
}
