/*
 * Holds the result of a user-contacts query as three strings, return code, message and T_obj,
 * which ksoap2 fills by index through setProperty. Gson SerializedName annotations give the same
 * fields the same names for JSON. getTObj and getReturnCode expose the payload and the code.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SelectUserContactsResult implements KvmSerializable {

	/**
	 * SelectUserContactsResponse uses this as the type of its single property.
	 */
	public static Class clazz = SelectUserContactsResult.class;
	/**
	 * Annotation names match the element names below exactly, including "T_obj"; change both together.
	 */
	@com.google.gson.annotations.SerializedName("ReturnCode")
	private String returnCode;
	@com.google.gson.annotations.SerializedName("ReturnMessage")
	private String returnMessage;
	@com.google.gson.annotations.SerializedName("T_obj")
	private String tObj;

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
			return tObj;
		}
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Null values and indices outside 0 to 2 are dropped; other values are stored as
		// value.toString().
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
	public final void getPropertyInfo(int index, PropertyInfo property) {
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
			property.name = "T_obj";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		}

	}

	public final String getTObj() {
		return tObj;
	}

	public final String getReturnCode() {
		return returnCode;
	}

}
