/*
 * Gson type token used by LoginTask to read a LoginResult, holding a reference to that task.
 */
package com.lorvovex;

import com.google.gson.reflect.TypeToken;
import com.elvitor.protocol.LoginResult;

final class LoginTypeToken extends
		TypeToken<LoginResult> {
	final LoginTask task;

	LoginTypeToken(LoginTask task2) {
		super();
		task = task2;
	}
}
