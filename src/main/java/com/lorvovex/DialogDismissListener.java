/*
 * Click handler for any dialog button that only dismisses the dialog; it holds a BaseActivity
 * reference.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
final BaseActivity activity;

DialogDismissListener(BaseActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final void onClick(DialogInterface dialog, int which) {
  dialog.dismiss();
}
}
