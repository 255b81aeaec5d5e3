/*
 * Holds a send-code result as three strings, return code, return message and value, which ksoap2
 * reads and writes by index 0 to 2 through getProperty, setProperty and getPropertyInfo. There are
 * no named getters.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SendCodeResult implements KvmSerializable {

	public static final Class clazz = SendCodeResult.class;
	private String returnCode;
	private String returnMessage;
	private String reValue;

	@Override
	public final int getPropertyCount() {
		return 3;
	}

	@Override
	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return returnCode;
		case 1:
			return returnMessage;
		case 2:
			return reValue;
		}
		// Returned for an index outside 0 to 2.
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {

		// A null value is skipped; indices outside 0 to 2 are ignored. Indices match the getter
		// and getPropertyInfo switches.
		if (value != null) {
			switch (index) {
			case 0:
				// toString() turns any non-string value into text; for example, Integer 0 becomes
				// "0".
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

		// Indices outside 0 to 2 leave property unchanged.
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

}
