package com.elvitor.protocol;

import org.b.a.g;

public class SendCodeResponse implements org.b.a.e {
	public static final Class clazz = SendCodeResponse.class;
	private SendCodeResult result;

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
		// No null check: a null value replaces any earlier result with null. The index is ignored.
		this.result = (SendCodeResult) value;
	}

	@Override
	public final void a(int index, g property) {
		property.l = SendCodeResult.clazz;
		property.h = "SendCodeResult";

	}

	public final SendCodeResult getResult() {
		return result;
	}

}
