/*
 * Feeds a list view with one row per UserInfo, grouped under headers. For each non-null contact,
 * getView derives a section key from the avatar URL field and shows the header only when the
 * previous row's key differs. It then shows the mobile text and attaches an AlphaItemClickListener
 * that opens the detail screen for that contact. Row views are reused through AlphaViewHolder.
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
import java.util.regex.Pattern;

public final class AlphaContactAdapter extends BaseAdapter
{
	public List<UserInfo> contacts;
	private LayoutInflater inflater;
	Context context;

	public AlphaContactAdapter(Context context, List<UserInfo> contacts)
	{
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.contacts = contacts;
	}
	
	 // Section header key: "语" for a missing value, the upper-case first letter, or "#" otherwise.
	 private static String getInitialLetter(String name) {
	        // A null name maps to a key separate from blank or non-letter names, so contacts
	        // without the value form their own section instead of falling under "#".
	        String otherKey = "#";
	        if (name==null)
	            return "语";
	        if (name.trim().length() == 0) {
	            return otherKey;
	        }

	        // Only the first character of the trimmed name matters: " ann" gives "A" and "3d"
	        // gives "#".
	        char letter = name.trim().substring(0, 1).charAt(0);
	        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
	        if (pattern.matcher(letter + "").matches()) {
	            return (letter + "").toUpperCase();
	        } else {
	            return otherKey;
	        }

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
		final UserInfo userInfo = contacts.get(position);
		AlphaViewHolder holder;
		if (convertView == null)
		{
			holder = new AlphaViewHolder();
			convertView = inflater.inflate(R.layout.showfriendsadapter, null);
			holder.alphaText = (TextView) convertView
					.findViewById(R.id.showAlpha);
			holder.layout = (LinearLayout) convertView
			.findViewById(R.id.showListContently);
			holder.contactName = (TextView) convertView
			.findViewById(R.id.showListContent);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AlphaViewHolder) convertView.getTag();
		}
		// For a null entry the reused row keeps its previous content and click listener.
		if (userInfo != null)
		{   
			
			
			// Row 0 compares against " ", which is never a key, so it always shows a header.
			String alpha = getInitialLetter(contacts.get(position).getAvatarUrl())  ;
            String lastAlpha = " ";
            if ((position - 1) >= 0) {
                lastAlpha = getInitialLetter(contacts.get(position - 1).getAvatarUrl());
            }
            // Show the header only on the first row of each section
            if (!lastAlpha.equals(alpha)) {
                holder.alphaText.setVisibility(View.VISIBLE);
                // The special key gets a fixed text label and no background is set for it here;
                // letter keys set the letter background.
                if (alpha.equals("语")) {
                    holder.alphaText.setText("语音标签");
                } else {
                    holder.alphaText.setText(alpha);
                    holder.alphaText.setBackgroundResource(R.drawable.bg_friend_english);
                }
            } else {
                holder.alphaText.setVisibility(View.GONE);
            }
			
			holder.contactName.setText(userInfo.getMobile());
			// A new listener per bind holds the contact object itself, so a click opens the
			// contact this row currently shows.
			holder.layout.setOnClickListener(new AlphaItemClickListener(this, userInfo));
		}
		return convertView;
	}
}
