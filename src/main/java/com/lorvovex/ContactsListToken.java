/*
 * Gson TypeToken capturing List<ContactEntity>, so ContactsLoadTask can parse the decoded JSON
 * array into typed contacts.
 */
package com.lorvovex;

import com.google.gson.reflect.TypeToken;
import com.elvitor.onstar.service.ContactEntity;

import java.util.List;

final class ContactsListToken extends TypeToken<List<ContactEntity>> {
	final ContactsLoadTask task;

	ContactsListToken(ContactsLoadTask loadTask) {
		task = loadTask;
	}
}
