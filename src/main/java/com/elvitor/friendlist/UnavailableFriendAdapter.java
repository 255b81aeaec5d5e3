/*
 * Feeds a list view with one row per UserInfo, showing the mobile text and a message taken from
 * the access-token field. Each bind attaches an UnavailableItemClickListener holding that contact,
 * which opens the detail screen with "from" set to 2. Rows are reused through
 * UnavailableViewHolder.
 */
package com.elvitor.friendlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shanghaionstarvc.R;
import com.elvitor.contact.UserInfo;

import java.util.List;

public final class UnavailableFriendAdapter extends BaseAdapter {
	Context context;
	public List<UserInfo> contacts;
	private LayoutInflater inflater;
	/**
	 * Static, so all instances share it; it holds the position from the latest getView call on any
	 * of them.
	 */
	private static int lastPosition;

	public UnavailableFriendAdapter(Context context,
			List<UserInfo> contacts) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;

	}

	public final int getCount() {

		return contacts.size();

	}

	public final Object getItem(int position) {
		return this.contacts.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		lastPosition = position;
		UnavailableViewHolder holder = null;
		if (convertView == null) {
			holder = new UnavailableViewHolder();
			// Set only when the row is first inflated, so a reused row keeps its first position
			// here.
			holder.position = position;
			convertView = this.inflater.inflate(
					R.layout.unavailable_friend_list_adapter, null);

			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.errorMessage = (TextView) convertView
					.findViewById(R.id.errorMsg);
			holder.nameLayout = (LinearLayout) convertView
					.findViewById(R.id.namellyy);

			convertView.setTag(holder);
		} else {
			holder = (UnavailableViewHolder) convertView.getTag();

		}
		// With a null or empty list the row is returned without content or click listener.
		if (contacts != null && contacts.size() > 0) {
			holder.name.setText(contacts.get(position).getMobile());
			// A null token shows as empty text. Each prefix is removed once, wherever it first
			// appears: "1_busy" becomes "busy", and "1_0_busy" becomes "busy" too.
			if (contacts.get(position).getAccessToken() != null) {
				// Strip the "1_" / "0_" status prefix from the message
				holder.errorMessage.setText(contacts.get(position)
						.getAccessToken().replaceFirst("1_", "")
						.replaceFirst("0_", ""));
			} else {
				holder.errorMessage.setText("");
			}
			// A new listener per bind holds the contact this row shows now.
			final UserInfo userInfo = contacts.get(position);

			holder.nameLayout
					.setOnClickListener(new UnavailableItemClickListener(this,
							userInfo));

		}
		return convertView;
	}
}
