package com.lorvovex;

import com.google.gson.reflect.TypeToken;
import com.elvitor.contactsync.UserSessionInfo;

final class LoginTypeToken extends
		TypeToken<UserSessionInfo> {
	final LoginTask task;

	LoginTypeToken(LoginTask task2) {
		super();
		task = task2;
	}
}
