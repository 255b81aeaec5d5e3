package com.elvitor.protocol;

import java.io.Serializable;

import org.b.a.g;

/**
 * Single slot; the index is ignored and nulls keep the previous result. The h name
 * "SelectUserContactsForMobileResult" is not derived from the class name.
 */
public class SelectUserContactsResponse implements Serializable,
		org.b.a.e {

	public static final Class clazz = SelectUserContactsResponse.class;
	private SelectUserContactsResult result;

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
			result = (SelectUserContactsResult) value;
		}

	}

	@Override
	public final void a(int index, g property) {
		property.h = "SelectUserContactsForMobileResult";
		property.l = SelectUserContactsResult.clazz;

	}

	public final SelectUserContactsResult getResult() {
		return result;
	}

}
