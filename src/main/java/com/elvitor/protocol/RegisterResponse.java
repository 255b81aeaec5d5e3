package com.elvitor.protocol;

import org.b.a.g;

/**
 * Single slot; the index is ignored and a null value keeps the earlier result. result is
 * package-visible.
 */
public class RegisterResponse implements org.b.a.e {
	public static final Class clazz = RegisterResponse.class;
	RegisterResult result;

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
			this.result = (RegisterResult) value;
		}

	}

	@Override
	public final void a(int index, g property) {
		property.h = "RegisterResult";
		property.l = RegisterResult.clazz;
	}

	public final RegisterResult getResult() {
		return result;
	}

}
