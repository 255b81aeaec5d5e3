/*
 * Wraps one LoginResult as the sole property of a ksoap2 response, described by the element name
 * LoginResult and LoginResult's class. Every method ignores the index argument.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class LoginResponse implements KvmSerializable {
	public static final Class clazz = LoginResponse.class;
	private LoginResult result;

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
		// Null keeps the prior result; a non-null value that is not a LoginResult throws
		// ClassCastException.
		if (value != null) {
			this.result = (LoginResult) value;

		}

	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "LoginResult";
		property.type = LoginResult.clazz;
	}

	public final LoginResult getResult() {
		return result;
	}

}
