/*
 * An ArrayList of strings that ksoap2 can fill element by element, with each one reported under
 * the element name string.
 */
package com.elvitor.protocol;

import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 字符串列表
 */

public final class StringList extends ArrayList<String> implements
		KvmSerializable {

	@Override
	public final int getPropertyCount() {
		return size();
	}

	@Override
	public final Object getProperty(int index) {

		return get(index);
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Ignores index and appends, so list order follows the order of setProperty calls. Null is
		// skipped, and other values are stored via toString().
		if (value != null) {
			add(value.toString());
		}
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "string";
		property.type = PropertyInfo.STRING_CLASS;
	}

}
