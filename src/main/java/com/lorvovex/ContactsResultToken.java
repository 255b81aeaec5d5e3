package com.lorvovex;

import com.b.a.c.a_2;
import com.elvitor.contactsync.ContactQueryResult;

final class ContactsResultToken extends a_2<ContactQueryResult> {
	final ContactsUploadTask task;

	ContactsResultToken(ContactsUploadTask contactsUploadTask) {
		task = contactsUploadTask;
	}
}
