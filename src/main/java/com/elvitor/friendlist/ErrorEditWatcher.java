/*
 * Copies text edited in a row's edit field back into that contact's mobile value. The adapter
 * attaches this watcher only to notify-disabled rows, and only after filling the field, so only
 * later edits reach afterTextChanged.
 */
package com.elvitor.friendlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.elvitor.contact.UserInfo;

final class ErrorEditWatcher implements TextWatcher {
	private final AddSuccessViewHolder holder;

	ErrorEditWatcher(AddSuccessAdapter adapter, AddSuccessViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	final AddSuccessAdapter adapter;

	private final int position;

	public final void afterTextChanged(Editable s) {
		/*
		 * 修改联系人信息
		 */
		int row = (Integer) this.holder.errorEdit.getTag();
		Log.i("mingxu", new StringBuilder(" int p:;").append(row)
				.append(" position:").append(this.position).toString());
		// The row comes from the edit field's tag, which is set on every bind. position stays at
		// the row the watcher was first built for, and both are logged side by side.
		final UserInfo userInfo = this.adapter.contacts.get(row);
		// Only contacts with notify disabled are changed, matching the rows where the adapter
		// attaches this watcher.
		if (!(userInfo.equals(null)) && !userInfo.getNotifyEnabled()) {
			Log.i("mingxu", new StringBuilder("上传失败 errorEdit 失去焦点 修改内容:;")
					.append(this.holder.errorEdit.getText().toString())
					.toString());
			Log.i("mingxu", new StringBuilder("上传失败 Editable s 失去焦点 修改内容:;")
					.append(s.toString()).toString());
			if (!(userInfo.equals(null)))
				userInfo.setMobile(this.holder.errorEdit.getText().toString());
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
