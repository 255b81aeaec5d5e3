package com.lorvovex;

import android.view.View;

final class StoreHelpCloseListener
  implements View.OnClickListener
{
  final StoreHelp storeHelp;
  
  StoreHelpCloseListener(StoreHelp paramStoreHelp)
  {
    this.storeHelp = paramStoreHelp;
  }
  
  public final void onClick(View paramView)
  {
    this.storeHelp.finish();
    WhiteStar.noPage = 1;
  }
}
