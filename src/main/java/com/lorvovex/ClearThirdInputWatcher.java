/*
 * Keeps the third number field's call button in step with its text: the button is shown while the
 * field holds any character and hidden once it is empty.
 */
package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ClearThirdInputWatcher implements TextWatcher {

	final delFriend friend;

	ClearThirdInputWatcher(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			friend.callWorkButton.setVisibility(View.VISIBLE);
		} else {
			friend.callWorkButton.setVisibility(View.INVISIBLE);
			// Only emptying the field that is the current default call (type 3) triggers
			// refreshCallButtons; typing into it never does.
			if (friend.callNumberIndex == 3) {
				friend.refreshCallButtons();
			}
		}
	}
}
