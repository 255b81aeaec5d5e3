package com.elvitor.protocol;

import org.b.a.g;

/**
 * The setter and h/l switches use 0 ReturnCode, 1 ReturnMessage, 2 ReValue; a() returns 3 to
 * match.
 */
public class ContactByTelResult implements org.b.a.e {
	public static final Class clazz = ContactByTelResult.class;
	private String returnCode;
	private String returnMessage;
	private String reValue;

	@Override
	public final int a() {
		return 3;
	}

	@Override
	public final Object a(int index) {
		return null;
	}

	@Override
	public final void a(int index, Object value) {
		// Null values and indices outside 0 to 2 leave fields unchanged.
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
	public final void a(int index, g property) {
		switch (index) {
		case 0:
			property.h = "ReturnCode";
			property.l = g.b;
			break;
		case 1:
			property.h = "ReturnMessage";
			property.l = g.b;
			break;
		case 2:
			property.h = "ReValue";
			property.l = g.b;
			break;
		}
	}

	public final String getReValue() {
		return reValue;
	}

}
