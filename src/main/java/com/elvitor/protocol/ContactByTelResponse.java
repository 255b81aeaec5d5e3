package com.elvitor.protocol;

import org.b.a.g;

/**
 * One slot only: the index is ignored, so every index reads and writes result. Null values leave
 * it unchanged.
 */
public class ContactByTelResponse implements org.b.a.e {
	public static final Class clazz = ContactByTelResponse.class;
	private ContactByTelResult result;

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
			this.result = (ContactByTelResult) value;

		}
	}

	@Override
	public final void a(int index, g property) {
		property.h = "IsContactByTelResult";
		property.l = ContactByTelResult.clazz;
	}

	public final ContactByTelResult getResult() {
		return result;
	}

}
