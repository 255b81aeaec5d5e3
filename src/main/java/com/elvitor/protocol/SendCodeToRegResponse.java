/*
 * Wraps one SendCodeToRegResult as the only ksoap2 property of this response, named
 * SendCodeToRegResult. Every method ignores the index.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SendCodeToRegResponse implements KvmSerializable {

	public static final Class clazz = SendCodeToRegResponse.class;
	private SendCodeToRegResult result;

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
		// Null leaves the prior result in place.
		if (value != null) {
			result = (SendCodeToRegResult) value;
		}

	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "SendCodeToRegResult";
		// Uses the class literal directly; it is the same Class object as
		// SendCodeToRegResult.clazz.
		property.type = SendCodeToRegResult.class;
	}

	public final SendCodeToRegResult getResult() {
		return result;
	}

}
