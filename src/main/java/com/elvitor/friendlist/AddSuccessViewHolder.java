/*
 * Caches the views of one AddSuccessAdapter row and the text watcher built for it, so a reused row
 * can detach and reattach that watcher.
 */
package com.elvitor.friendlist;

import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AddSuccessViewHolder {
	TextView alphaText;
	TextView contactName;
	CheckBox checkBox;
	EditText errorEdit;
	TextView errorMessage;
	TextWatcher watcher;
	RelativeLayout errorLayout;
	RelativeLayout detailLayout;
}
