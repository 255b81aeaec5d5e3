package com.lorvovex;

import com.google.gson.reflect.TypeToken;
import com.elvitor.protocol.UserContactListResponse;

final class AddContactTypeToken extends
TypeToken<UserContactListResponse> {
final AddContactTask2 task;

AddContactTypeToken(AddContactTask2 task2) {
  super();
  task = task2;
}
}
