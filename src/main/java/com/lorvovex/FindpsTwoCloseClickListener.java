/*
 * Click handler that, like the back listener, closes the owning FindpsTwo page through closePage.
 */
package com.lorvovex;

import android.view.View;

final class FindpsTwoCloseClickListener
  implements View.OnClickListener
{
  final FindpsTwo owner;

  FindpsTwoCloseClickListener(FindpsTwo paramFindpsTwo)
  {
    this.owner = paramFindpsTwo;
  }

  public final void onClick(View paramView)
  {
    this.owner.closePage();
  }
}
