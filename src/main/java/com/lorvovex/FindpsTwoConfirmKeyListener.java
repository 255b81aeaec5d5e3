/*
 * Key listener that holds a FindpsTwo screen; it reads nothing from the owner or the event and
 * only returns its fixed result.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class FindpsTwoConfirmKeyListener
  implements View.OnKeyListener
{
  final FindpsTwo owner;

  FindpsTwoConfirmKeyListener(FindpsTwo paramFindpsTwo)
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
