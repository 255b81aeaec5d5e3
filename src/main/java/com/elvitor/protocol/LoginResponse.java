package com.elvitor.protocol;

import org.b.a.g;

/**
 * Single slot; the index is ignored, and a null value leaves the earlier result in place.
 */
public class LoginResponse implements org.b.a.e {
	public static final Class clazz = LoginResponse.class;
	private LoginResult result;

	@Override
	public final int a() {
		return 1;
	}

	@Override
	public final Object a(int index) {
		return result;
	}

	@Override
	public final void a(int index, Object value) {
		if (value != null) {
			this.result = (LoginResult) value;

		}

	}

	@Override
	public final void a(int index, g property) {
		property.h = "LoginResult";
		property.l = LoginResult.clazz;
	}

	public final LoginResult getResult() {
		return result;
	}

}
