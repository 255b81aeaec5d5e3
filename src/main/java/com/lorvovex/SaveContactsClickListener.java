/*
 * Handles the save button on the contact edit form. With a network connection it reads the name
 * and the four number fields into the activity's text fields, fills helper with the name and each
 * non-empty number, normalised and tagged with its type, and compares every field with the stored
 * contact through isBusy and canDismiss. It then either reports that nothing changed or starts a
 * fresh EditContactTask. A missing name, no numbers at all, or no network each end in a toast
 * instead.
 */
package com.lorvovex;

import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.UserContact;

final class SaveContactsClickListener implements View.OnClickListener {

	final delFriend friend;

	SaveContactsClickListener(delFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		if (ApplicationEx.isNetworkAvailable()) {
			// nameEdit supplies the name, while phoneEdit, emailEdit, workEdit and homeEdit supply
			// the numbers saved as types 1 to 4.
			friend.phoneText = friend.nameEdit.getText().toString();
			friend.pinText = friend.phoneEdit.getText().toString();
			friend.passwordText = friend.emailEdit.getText().toString();
			friend.emailText = friend.workEdit.getText().toString();
			friend.remarkText = friend.homeEdit.getText().toString();
			// helper is replaced by a fresh UserContact only when one already exists, which drops
			// the numbers added by an earlier save.
			if (friend.helper != null) {
				friend.helper = null;
				friend.helper = new UserContact();
			}
			// A field equal to the stored value sets isBusy, and a differing field, or an emptied
			// stored number, clears canDismiss. The save is skipped only when isBusy is true and
			// canDismiss is still true.
			if (friend.phoneText != null && !friend.phoneText.equals("")) {// 非空检测
				if (friend.phoneText.equals(friend.contact.getMobile())) {
					friend.isBusy = true;
				} else {
					friend.canDismiss = false;
				}
				friend.helper.setName(friend.phoneText);
				// At least one of the four numbers must be non-empty; a name alone is not enough
				// to save.
				if ((friend.pinText == null || friend.pinText.equals(""))
						&& (friend.passwordText == null || friend.passwordText
								.equals(""))
						&& (friend.emailText == null || friend.emailText
								.equals(""))
						&& (friend.remarkText == null || friend.remarkText
								.equals(""))) {
					Toast.makeText(friend, "请至少输入一个号码!", Toast.LENGTH_SHORT).show();
				} else {
					ContactTel tt = null;
					if (friend.pinText != null && !friend.pinText.equals("")) {

						// Type 1 is compared with getCompanyName, type 2 with getNickname, type 3
						// with getPosition and type 4 with getDepartment, so those getters hold
						// the stored numbers. The comparison uses the raw text before stripping,
						// so "138-0013" against a stored "1380013" counts as a change.
						if (friend.pinText.equals(friend.contact
								.getCompanyName())) {
							friend.isBusy = true;
						} else {
							friend.canDismiss = false;
						}
						tt = new ContactTel();
						tt.setContactType("1");
						// Every dash, space and "+86" is removed, so "+86 138-0013" becomes
						// "+861380013" after the first two steps and is sent as "1380013".
						tt.setPhoneNum(friend.pinText.replace("-", "")
								.replace(" ", "").replace("+86", ""));
						friend.helper.addTel(tt);
					} else if (friend.contact.getCompanyName() != null
							&& !friend.contact.getCompanyName().equals("")) {
						// Emptying a field whose stored number was non-empty is itself a change,
						// even though no ContactTel is added for it.
						friend.canDismiss = false;
					}
					if (friend.passwordText != null
							&& !friend.passwordText.equals("")) {
						if (friend.passwordText.equals(friend.contact
								.getNickname())) {
							friend.isBusy = true;
						} else {
							friend.canDismiss = false;
						}
						tt = new ContactTel();
						tt.setContactType("2");
						tt.setPhoneNum(friend.passwordText.replace("-", "")
								.replace(" ", "").replace("+86", ""));
						friend.helper.addTel(tt);
					} else if (friend.contact.getNickname() != null
							&& !friend.contact.getNickname().equals("")) {
						friend.canDismiss = false;
					}
					if (friend.emailText != null
							&& !friend.emailText.equals("")) {
						if (friend.emailText.equals(friend.contact
								.getPosition())) {
							friend.isBusy = true;
						} else {
							friend.canDismiss = false;
						}
						tt = new ContactTel();
						tt.setContactType("3");
						tt.setPhoneNum(friend.emailText.replace("-", "")
								.replace(" ", "").replace("+86", ""));
						friend.helper.addTel(tt);
					} else if (friend.contact.getPosition() != null
							&& !friend.contact.getPosition().equals("")) {
						friend.canDismiss = false;
					}
					if (friend.remarkText != null
							&& !friend.remarkText.equals("")) {
						if (friend.remarkText.equals(friend.contact
								.getDepartment())) {
							friend.isBusy = true;
						} else {
							friend.canDismiss = false;
						}
						tt = new ContactTel();
						tt.setContactType("4");
						tt.setPhoneNum(friend.remarkText.replace("-", "")
								.replace(" ", "").replace("+86", ""));
						friend.helper.addTel(tt);
					} else if (friend.contact.getDepartment() != null
							&& !friend.contact.getDepartment().equals("")) {
						friend.canDismiss = false;
					}
					// Neither flag is reset in this method, so a false canDismiss left by a clear
					// button, a default-call choice or an earlier save keeps forcing the save. For
					// example, with canDismiss true on entry, an unchanged name and one unchanged
					// number set isBusy and leave canDismiss true, so nothing is sent.
					if (friend.isBusy && friend.canDismiss) {
						Toast.makeText(friend, "您的联系人信息未作修改", Toast.LENGTH_SHORT).show();
					} else {
						// canDismiss stays false once a save starts, so a repeated tap sends the
						// save again.
						friend.canDismiss = false;
						// Any held save task is cancelled so that only one EditContactTask
						// occupies collectTask.
						if (friend.collectTask != null) {
							friend.collectTask.cancel(true);
							friend.collectTask = null;
						}
						friend.collectTask = new EditContactTask(friend);
						friend.collectTask.execute();
					}
				}
			} else {
				Toast.makeText(friend, "请输入联系人姓名!", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(friend, "网络环境不稳定，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
