/*
 * Feeds a list view with one row per UserInfo and reuses inflated rows through
 * AddSuccessViewHolder. Each bind tags the check box and edit field with the current position, and
 * the listeners look up their contact through that tag. Rows whose contact has notify enabled show
 * a letter header, the mobile text and a check box. Other rows show the mobile in an editable
 * field, with the access-token text as a message. checkedCount is shared with ItemCheckedListener
 * and ItemRowClickListener, which move it by one per toggle and post to handler when the list
 * becomes, or stops being, fully checked.
 */
package com.elvitor.friendlist;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shanghaionstarvc.R;
import com.elvitor.contact.UserInfo;

import java.util.List;
import java.util.regex.Pattern;

public final class AddSuccessAdapter extends BaseAdapter
{
	/**
	 * Backing list that the listeners read through the adapter; for a null entry getView leaves
	 * the row's content as it was.
	 */
	public List<UserInfo> contacts;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * May be null; the check listeners test for null before posting messages.
	 */
	Handler handler;

	/**
	 * Count of rows taken as checked. selectAll and clearSelection overwrite it without touching
	 * any check box or active flag, while the listeners move it by one per toggle.
	 */
	int checkedCount;

	public AddSuccessAdapter(Context context, List<UserInfo> contacts,
			Handler handler)
	{
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.contacts = contacts;
		this.checkedCount = 0;
		this.handler = handler;
	}

	// Section header key: the upper-case first letter, or "#" otherwise.
	private static String getInitialLetter(String name)
	{
		String otherKey = "#";
		if (name == null)
			return "#";
		if (name.trim().length() == 0)
		{
			return otherKey;
		}

		// Only the first character of the trimmed name counts: " bob" gives "B" and "7up" gives
		// "#".
		char letter = name.trim().substring(0, 1).charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(letter + "").matches())
		{
			return (letter + "").toUpperCase();
		}
		else
		{
			return otherKey;
		}

	}

	public final void selectAll()
	{
		checkedCount = contacts.size();
	}

	public final void clearSelection()
	{
		checkedCount = 0;

	}

	public final int getCount()
	{
		return contacts.size();
	}

	public final Object getItem(int position)
	{
		return contacts.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{

		// Read before the holder is built, because whether the name view is looked up depends on
		// it being non-null.
		final UserInfo userInfo = contacts.get(position);

		AddSuccessViewHolder holder;
		if (convertView == null)
		{
			holder = new AddSuccessViewHolder();
			convertView = inflater.inflate(R.layout.list_item_addsuccess, null);
			holder.alphaText = (TextView) convertView.findViewById(R.id.alpha);

			// The holder keeps this lookup when the row is reused, so a recycled row has
			// contactName only if its first contact was non-null.
			if (userInfo != null)
			{
				holder.contactName = (TextView) convertView
						.findViewById(R.id.ContactName);
			}
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.uploadcheckbox);
			holder.errorEdit = (EditText) convertView
					.findViewById(R.id.errorEdit);
			holder.errorMessage = (TextView) convertView
					.findViewById(R.id.errorMsg);

			holder.errorLayout = (RelativeLayout) convertView
					.findViewById(R.id.errorMsg_layout);
			holder.detailLayout = (RelativeLayout) convertView
					.findViewById(R.id.detialinfo);
			// 监听输入
			holder.watcher = new ErrorEditWatcher(this,
					holder, position);
			// The watcher is made once per inflated row and keeps this first position, but it
			// finds the contact through the edit field's tag.
			convertView.setTag(holder);
		}
		else
		{
			holder = (AddSuccessViewHolder) convertView.getTag();
			// 取消监听
			holder.errorEdit.removeTextChangedListener(holder.watcher);
		}
		// Tags are refreshed on every bind, so listeners on a reused row resolve the contact it
		// shows now.
		holder.checkBox.setTag(Integer.valueOf(position));
		holder.errorEdit.setTag(Integer.valueOf(position));
		if (userInfo != null)
		{
			if (userInfo.getNotifyEnabled())
			{

				// The section key comes from the avatar URL field. The header shows only when the
				// key differs from the previous row's key. Row 0 compares against " ", which
				// getInitialLetter never returns, so row 0 shows its header.
				String alpha = getInitialLetter(contacts.get(position)
						.getAvatarUrl());
				String lastAlpha = " ";
				if ((position - 1) >= 0)
				{
					lastAlpha = getInitialLetter(contacts.get(position - 1)
							.getAvatarUrl());
				}
				if (!lastAlpha.equals(alpha))
				{
					holder.alphaText.setVisibility(View.VISIBLE);
					holder.alphaText
							.setBackgroundResource(R.drawable.bg_friend_english);
					holder.alphaText.setText(alpha);
				}
				else
				{
					holder.alphaText.setVisibility(View.GONE);
				}

				holder.checkBox.setChecked(userInfo.isActive());
				holder.contactName.setText(userInfo.getMobile());
				holder.contactName.setVisibility(View.VISIBLE);

				holder.errorEdit.setVisibility(View.INVISIBLE);
				holder.errorMessage.setVisibility(View.INVISIBLE);
				holder.errorLayout.setVisibility(View.GONE);

			}
			else
			{

				holder.alphaText.setVisibility(View.GONE);

				holder.contactName.setVisibility(View.GONE);

				holder.errorEdit.setText(userInfo.getMobile());
				holder.errorEdit.setVisibility(View.VISIBLE);

				// Attached only after setText, so filling the field does not fire
				// afterTextChanged; notify-enabled rows leave the watcher off.
				holder.errorEdit.addTextChangedListener(holder.watcher);
				holder.checkBox.setChecked(userInfo.isActive());
				holder.errorMessage.setText(userInfo.getAccessToken());
				holder.errorMessage.setVisibility(View.VISIBLE);
				holder.errorLayout.setVisibility(View.VISIBLE);

			}
			// New listeners are made on each bind; they hold the holder rather than a position and
			// read the row from the check box tag.
			holder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(
					this, holder));

			holder.detailLayout.setOnClickListener(new ItemRowClickListener(
					this, holder));

			holder.errorEdit
					.setOnFocusChangeListener(new ItemFocusListener(this));
		}
		return convertView;
	}
}
