/*
 * Caches one UnavailableFriendAdapter row's views and the position it was first inflated for.
 */
package com.elvitor.friendlist;

import android.widget.LinearLayout;
import android.widget.TextView;

final class UnavailableViewHolder
{
	TextView name;
	TextView errorMessage;
	LinearLayout nameLayout;
	int position;
}
