/*
 * Holds a ksoap2 result of three strings, a return code, a message and a value, filled by index
 * through setProperty. Of the three, only reValue has a public getter.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * The setter and getPropertyInfo switches use 0 ReturnCode, 1 ReturnMessage, 2 ReValue;
 * getPropertyCount() returns 3 to match.
 */
public class ContactByTelResult implements KvmSerializable {
	public static final Class clazz = ContactByTelResult.class;
	private String returnCode;
	private String returnMessage;
	private String reValue;

	@Override
	public final int getPropertyCount() {
		return 3;
	}

	@Override
	public final Object getProperty(int index) {
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// A null value, or an index outside 0 to 2, leaves every field unchanged. Other values are
		// stored by their toString(), so Integer 5 arrives as the text "5".
		if (value != null) {
			switch (index) {
			case 0:
				returnCode = value.toString();
				break;
			case 1:
				returnMessage = value.toString();
				break;
			case 2:
				reValue = value.toString();
				break;
			}
		}

	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		// An index outside 0 to 2 leaves property untouched.
		switch (index) {
		case 0:
			property.name = "ReturnCode";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			property.name = "ReturnMessage";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			property.name = "ReValue";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	public final String getReValue() {
		return reValue;
	}

}
