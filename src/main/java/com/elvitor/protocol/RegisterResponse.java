/*
 * Wraps one RegisterResult as the only property of a ksoap2 response, named RegisterResult and
 * typed by RegisterResult.clazz. Each method ignores the index.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RegisterResponse implements KvmSerializable {
	public static final Class clazz = RegisterResponse.class;
	/**
	 * Package-private, so same-package code can reach it without getResult().
	 */
	RegisterResult result;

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
		if (value != null) {
			this.result = (RegisterResult) value;
		}

	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "RegisterResult";
		property.type = RegisterResult.clazz;
	}

	public final RegisterResult getResult() {
		return result;
	}

}
