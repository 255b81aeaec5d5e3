package com.lorvovex;

import com.b.a.c.a_2;
import com.elvitor.onstar.service.ContactEntity;

import java.util.List;

final class ContactsListToken extends a_2<List<ContactEntity>> {
	final ContactsLoadTask task;

	ContactsListToken(ContactsLoadTask loadTask) {
		task = loadTask;
	}
}
