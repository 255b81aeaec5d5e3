/*
 * Wraps a single ContactByTelResult as the one property of a ksoap2 response. Every index reads
 * and writes the same result field, and getPropertyInfo names it IsContactByTelResult with
 * ContactByTelResult's class as its type.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ContactByTelResponse implements KvmSerializable {
	public static final Class clazz = ContactByTelResponse.class;
	private ContactByTelResult result;

	@Override
	public final int getPropertyCount() {
		return 1;
	}

	@Override
	public final Object getProperty(int index) {
		return result;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// A null value keeps the previous result.
		if (value != null) {
			this.result = (ContactByTelResult) value;

		}
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "IsContactByTelResult";
		property.type = ContactByTelResult.clazz;
	}

	public final ContactByTelResult getResult() {
		return result;
	}

}
