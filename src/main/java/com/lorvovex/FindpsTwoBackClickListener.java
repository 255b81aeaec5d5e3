/*
 * Click handler that closes the owning FindpsTwo page by calling its closePage method.
 */
package com.lorvovex;

import android.view.View;

final class FindpsTwoBackClickListener
  implements View.OnClickListener
{
  final FindpsTwo owner;

  FindpsTwoBackClickListener(FindpsTwo paramFindpsTwo)
  {
    this.owner = paramFindpsTwo;
  }

  public final void onClick(View paramView)
  {
    this.owner.closePage();
  }
}
