package com.elvitor.protocol;

import org.b.a.g;

public class SelectUserContactsResult implements org.b.a.e {

	/**
	 * clazz is non-final here, unlike most types in this package.
	 */
	public static Class clazz = SelectUserContactsResult.class;
	/**
	 * Annotation names match the h strings below exactly, including "T_obj"; change both together.
	 */
	@com.google.gson.annotations.SerializedName("ReturnCode")
	private String returnCode;
	@com.google.gson.annotations.SerializedName("ReturnMessage")
	private String returnMessage;
	@com.google.gson.annotations.SerializedName("T_obj")
	private String tObj;

	@Override
	public final int a() {
		return 3;
	}

	@Override
	public final Object a(int index) {
		switch (index) {
		case 0:
			return returnCode;
		case 1:
			return returnMessage;
		case 2:
			return tObj;
		}
		return null;
	}

	@Override
	public final void a(int index, Object value) {
		if (value != null) {
			switch (index) {
			case 0:
				returnCode = value.toString();
				break;
			case 1:
				returnMessage = value.toString();
				break;
			case 2:
				tObj = value.toString();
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
			property.h = "T_obj";
			property.l = g.b;
			break;
		}

	}

	/**
	 * Returns T_obj as the raw string; it is not parsed here.
	 */
	public final String getTObj() {
		return tObj;
	}

	public final String getReturnCode() {
		return returnCode;
	}

}
