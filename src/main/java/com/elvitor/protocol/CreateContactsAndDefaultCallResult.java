/*
 * Wraps one string result for ksoap2 under the element name CreateContactsAndDefauleCallResult,
 * spelled as here; the index is ignored throughout.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CreateContactsAndDefaultCallResult implements KvmSerializable{
	
	public static Class clazz = CreateContactsAndDefaultCallResult.class;

	public CreateContactsAndDefaultCallResult() {}

	public final int getPropertyCount() {
		return 1;
	}

	private String value;

	public final Object getProperty(int index) {
		return value;
	}

	public final void setProperty(int index, Object arg) {
		// Null is skipped, so value stays null until a non-null object arrives; any other object
		// is stored through toString.
		if (arg != null) {
			this.value = arg.toString();
		}
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "CreateContactsAndDefauleCallResult";
		info.type = PropertyInfo.STRING_CLASS;
	}

	public final String getValue() {
		return value;
	}
}
