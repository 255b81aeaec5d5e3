/*
 * Gson TypeToken fixed to ContactQueryResult; each instance also holds the UploadContactsTask
 * passed to its constructor.
 */
package com.lorvovex;

import com.elvitor.contactsync.ContactQueryResult;

// Captures the generic result type for JSON deserialization.
final class UploadContactsResultToken extends com.google.gson.reflect.TypeToken<ContactQueryResult> {

    UploadContactsResultToken(UploadContactsTask uploadcontactstask1) {
        uploadTask = uploadcontactstask1;
    }

    final UploadContactsTask uploadTask;
}
