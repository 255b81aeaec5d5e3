/*
 * Gson TypeToken capturing ContactQueryResult, so ContactsUploadTask can parse the decoded upload
 * reply into a typed object.
 */
package com.lorvovex;

import com.google.gson.reflect.TypeToken;
import com.elvitor.contactsync.ContactQueryResult;

final class ContactsResultToken extends TypeToken<ContactQueryResult> {
	final ContactsUploadTask task;

	ContactsResultToken(ContactsUploadTask contactsUploadTask) {
		task = contactsUploadTask;
	}
}
