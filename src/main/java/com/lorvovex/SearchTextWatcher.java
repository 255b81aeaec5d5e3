/*
 * Filters the FriendsCollect contact list as the search text changes, keeping the previous length
 * in collect.searchLength. Empty text resets searchLength and shows the full contacts list. Any
 * non-empty text stores its length, passes the text to onSearchInput and searchByText, and shows
 * searchResults.
 */
package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

final class SearchTextWatcher implements TextWatcher {
	final FriendsCollect collect;

	SearchTextWatcher(FriendsCollect friendsCollect) {
		collect = friendsCollect;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence spanned, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence input, int position, int posit, int count) {
		int length = input.length();
		Log.i("yujia", input + " start:" + position + " before:" + posit
				+ " count:" + count);
		// The three non-empty branches run the same steps and between them cover every non-empty
		// length, whether shorter, longer or equal to the last. For example, going from "ab" to
		// "a" takes the shorter branch and sets searchLength to 1.
		if (length == 0) {
			collect.searchLength = 0;
			collect.refreshList(collect.contacts);
		} else if (length < collect.searchLength) {// 按下退格键时,需要重新比较
			collect.searchLength = length;
			collect.onSearchInput(input);
			collect.searchByText(input.toString());
			collect.refreshList(collect.searchResults);
		} else if ((length >= collect.searchLength) && collect.searchLength > 0) {
			collect.searchLength = length;
			collect.onSearchInput(input);
			collect.searchByText(input.toString());
			collect.refreshList(collect.searchResults);
		} else if (collect.searchLength == 0) {
			collect.searchLength = length;
			collect.onSearchInput(input);
			collect.searchByText(input.toString());
			collect.refreshList(collect.searchResults);
		}
	}
}
