/*
 * Records 1 in the static WhiteStar.noPage before finishing Noteupload, so the value is already
 * set when the screen below resumes.
 */
package com.lorvovex;

import android.view.View;

final class NoteuploadClickListener implements
android.view.View.OnClickListener {
final Noteupload activity;

NoteuploadClickListener(Noteupload activity) {
  super();
  this.activity = activity;
}
@Override
public final void onClick(View v) {
  WhiteStar.noPage = 1;
  activity.finish();
}
}
