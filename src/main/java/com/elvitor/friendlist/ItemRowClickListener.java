/*
 * A tap on a row's detail area toggles its check box, then runs the same steps as
 * ItemCheckedListener. It sets the contact's active flag, moves checkedCount by one, and posts
 * what = 1 or 2 to the handler at the full-list boundary.
 */
package com.elvitor.friendlist;

import android.os.Message;
import android.view.View;

import com.elvitor.contact.UserInfo;

final class ItemRowClickListener implements View.OnClickListener {
	private final AddSuccessViewHolder holder;

	ItemRowClickListener(AddSuccessAdapter adapter, AddSuccessViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	final AddSuccessAdapter adapter;

	public final void onClick(View v) {
		if (this.holder.checkBox.isChecked())
			this.holder.checkBox.setChecked(false);
		else {
			this.holder.checkBox.setChecked(true);
		}

		// The row tag is read after the toggle; it holds the position set on the row's latest
		// bind.
		int row = (Integer) this.holder.checkBox.getTag();
		final UserInfo userInfo = this.adapter.contacts.get(row);
		if (!(userInfo.equals(null))) {
			userInfo.setActive(this.holder.checkBox.isChecked());
			if (this.holder.checkBox.isChecked()) {
				this.adapter.checkedCount += 1;

				// With 4 contacts, reaching a count of 4 posts what = 1; dropping back to 3 posts
				// what = 2.
				if ((this.adapter.checkedCount >= this.adapter.contacts.size())
						&& (this.adapter.handler != null)) {
					Message msgSelectAll = new Message();
					msgSelectAll.what = 1;
					this.adapter.handler.sendMessage(msgSelectAll);
				}
			} else {
				this.adapter.checkedCount -= 1;
				if ((this.adapter.checkedCount == this.adapter.contacts.size() - 1)
						&& (this.adapter.handler != null)) {
					Message msgSelectAll = new Message();
					msgSelectAll.what = 2;
					this.adapter.handler.sendMessage(msgSelectAll);
				}
			}
		}
	}
}
