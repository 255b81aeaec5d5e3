/*
 * Key listener for a FindpsTwo screen; it stores its owner but inspects neither the owner nor the
 * key, view or event it receives.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class FindpsTwoPasswordKeyListener
  implements View.OnKeyListener
{
  final FindpsTwo owner;

  FindpsTwoPasswordKeyListener(FindpsTwo paramFindpsTwo)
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
