package com.elvitor.protocol;

import org.b.a.g;

public class SendCodeToRegResponse implements org.b.a.e {

	public static final Class clazz = SendCodeToRegResponse.class;
	private SendCodeToRegResult result;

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
		// Nulls keep the earlier result; the index is ignored.
		if (value != null) {
			result = (SendCodeToRegResult) value;
		}

	}

	@Override
	public final void a(int index, g property) {
		property.h = "SendCodeToRegResult";
		// Uses SendCodeToRegResult.class directly; it holds the same value as
		// SendCodeToRegResult.clazz.
		property.l = SendCodeToRegResult.class;
	}

	public final SendCodeToRegResult getResult() {
		return result;
	}

}
