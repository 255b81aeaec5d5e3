package com.lorvovex;

import android.view.View;

final class SongDialCloseListener
  implements View.OnClickListener
{
  final SongDial songDial;
  
  SongDialCloseListener(SongDial paramSongDial)
  {
    this.songDial = paramSongDial;
  }
  
  public final void onClick(View paramView)
  {
    this.songDial.finish();
    WhiteStar.noPage = 1;
  }
}
