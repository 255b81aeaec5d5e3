/*
 * Focus listener the adapter sets on each edit field; onFocusChange has an empty body, so focus
 * changes do nothing here.
 */
package com.elvitor.friendlist;

import android.view.View;

final class ItemFocusListener implements View.OnFocusChangeListener {
	ItemFocusListener(AddSuccessAdapter adapter) {
		this.adapter = adapter;
	}

	final AddSuccessAdapter adapter;

	public final void onFocusChange(View view, boolean hasFocus) {
	}
}
