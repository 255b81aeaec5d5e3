/*
 * Gson type token for reading a UserContactListResponse, holding a reference to the
 * CreateContactTask that builds it.
 */
package com.lorvovex;

import com.google.gson.reflect.TypeToken;
import com.elvitor.protocol.UserContactListResponse;

final class AddContactTypeToken extends
TypeToken<UserContactListResponse> {
final CreateContactTask task;

AddContactTypeToken(CreateContactTask task2) {
  super();
  task = task2;
}
}
