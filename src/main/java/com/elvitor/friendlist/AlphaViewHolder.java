/*
 * Caches the header, name and clickable layout views of one AlphaContactAdapter row.
 */
package com.elvitor.friendlist;

import android.widget.LinearLayout;
import android.widget.TextView;

final class AlphaViewHolder
{
	TextView alphaText;
	TextView contactName;
	LinearLayout layout;
}
