package com.elvitor.protocol;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Single slot; the index is ignored and nulls keep the previous result. The element name
 * "SelectUserContactsForMobileResult" is not derived from the class name.
 */
public class SelectUserContactsResponse implements Serializable,
		KvmSerializable {

	public static final Class clazz = SelectUserContactsResponse.class;
	private SelectUserContactsResult result;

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
			result = (SelectUserContactsResult) value;
		}

	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "SelectUserContactsForMobileResult";
		property.type = SelectUserContactsResult.clazz;

	}

	public final SelectUserContactsResult getResult() {
		return result;
	}

}
