/*
 * Keeps a contact's active flag and the adapter's checkedCount in step with a row's check box. It
 * posts to the adapter's handler when the whole list becomes checked or stops being so.
 */
package com.elvitor.friendlist;

import android.os.Message;
import android.widget.CompoundButton;

import com.elvitor.contact.UserInfo;

final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final AddSuccessViewHolder holder;

	ItemCheckedListener(AddSuccessAdapter adapter, AddSuccessViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	final AddSuccessAdapter adapter;

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The row is read from the check box tag when the event fires, so a reused row updates the
		// contact it currently shows.
		int row = (Integer) this.holder.checkBox.getTag();

		UserInfo userInfo = this.adapter.contacts.get(row);
		if (!(userInfo.equals(null))) {
			userInfo.setActive(this.holder.checkBox.isChecked());
			if (isChecked) {
				// With 3 contacts and 2 counted, checking a third makes the count 3 and posts what
				// = 1.
				this.adapter.checkedCount += 1;

				// what = 1: every row is now checked
				if ((this.adapter.checkedCount >= this.adapter.contacts.size())
						&& (this.adapter.handler != null)) {
					Message msgSelectAll = new Message();
					msgSelectAll.what = 1;
					this.adapter.handler.sendMessage(msgSelectAll);
				}
			} else {
				// Unchecking at 3 of 3 gives 2, which equals size minus one, so what = 2 is posted
				// only on leaving the fully checked state.
				this.adapter.checkedCount -= 1;
				// what = 2: the list is no longer fully checked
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
