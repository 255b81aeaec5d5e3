/*
 * Three string properties for ksoap2: ReturnCode, ReturnMessage and ReValue at indexes 0, 1 and 2,
 * kept in step across the three switches. Only the return code has a getter; the other two are
 * read through getProperty.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DeleteAllContactsBean implements KvmSerializable{
	
	public static final Class clazz =  DeleteAllContactsBean.class;
	
	public DeleteAllContactsBean() {
	}
	
	public final int getPropertyCount() {
		return 3;
	}
	
	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return returnCode;
		case 1:
			return returnMessage;
		case 2:
			return reValue;
		default:
			break;
		}
		return null;
	}

	private String returnCode;
	public final void setProperty(int index, Object obj) {
		// Values are stored through toString. Null is skipped and keeps the earlier value, and
		// indexes above 2 change nothing.
		if (obj != null) {
			switch (index) {
			case 0:
				returnCode = obj.toString();
				break;
			case 1:
				returnMessage = obj.toString();
				break;
			case 2:
				reValue = obj.toString();
			default:
				break;
			}
		}
	}

	private String returnMessage;
	private String reValue;
	/**
	 * For an unknown index, info is left untouched.
	 */
	public final void getPropertyInfo(int index, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "ReturnCode";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "ReturnMessage";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "ReValue";
			info.type = PropertyInfo.STRING_CLASS;
		default:
			break;
		}
	}

	public final String getReturnCode() {
		return returnCode;
	}
}
