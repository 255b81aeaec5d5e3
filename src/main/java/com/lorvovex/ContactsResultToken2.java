package com.lorvovex;

import com.elvitor.contactsync.ContactQueryResult;

// Captures the generic result type for JSON deserialization.
final class ContactsResultToken2 extends com.google.gson.reflect.TypeToken<ContactQueryResult> {

    ContactsResultToken2(UploadContactsTask uploadcontactstask1) {
        uploadTask = uploadcontactstask1;
    }

    final UploadContactsTask uploadTask;
}
