/*
 * Wraps a single ReturnResult under the element name DeleteContactsResult; every index reads or
 * writes that one field.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DeleteContactsResult implements KvmSerializable{
	
	public static final Class clazz =  DeleteContactsResult.class;

	public DeleteContactsResult() {
	}

	private ReturnResult result;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return result;
	}

	public final void setProperty(int index, Object obj) {
		// There is no null check: null clears result, and any object that is not a ReturnResult
		// throws ClassCastException.
		this.result = ((ReturnResult)obj);
		
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.type = ReturnResult.clazz;
		info.name = "DeleteContactsResult";
	}

	public final ReturnResult getResult() {
		return result;
	}
}
