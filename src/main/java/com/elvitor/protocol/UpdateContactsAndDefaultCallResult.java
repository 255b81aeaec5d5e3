/*
 * Wraps one string result for ksoap2 under the element name UpdateContactsAndDefauleCallResult,
 * spelled as here; the index is ignored throughout.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UpdateContactsAndDefaultCallResult implements KvmSerializable {
	
	public static final Class clazz =  UpdateContactsAndDefaultCallResult.class;

	public UpdateContactsAndDefaultCallResult(){}
	
	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return value;
	}
	
	String value;

	public final void setProperty(int index, Object obj) {
		// Null is skipped, so value stays null until a non-null object arrives; any other object
		// is stored through toString.
		if (obj != null) {
			this.value = obj.toString();
		}
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "UpdateContactsAndDefauleCallResult";
		info.type = PropertyInfo.STRING_CLASS;
	}

	public final String getValue() {
		return value;
	}
}
