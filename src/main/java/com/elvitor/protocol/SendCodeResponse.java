/*
 * Wraps one SendCodeResult as the single ksoap2 property of a send-code response, named
 * SendCodeResult. The index is ignored throughout.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SendCodeResponse implements KvmSerializable {
	public static final Class clazz = SendCodeResponse.class;
	private SendCodeResult result;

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
		// There is no null check: a null value replaces the stored result, and a value of another
		// type throws ClassCastException.
		this.result = (SendCodeResult) value;
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.type = SendCodeResult.clazz;
		property.name = "SendCodeResult";

	}

	public final SendCodeResult getResult() {
		return result;
	}

}
