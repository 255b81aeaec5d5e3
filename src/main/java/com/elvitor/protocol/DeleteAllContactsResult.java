/*
 * Wraps a single DeleteAllContactsBean under the element name DeleteAllContactsResult; every index
 * reads or writes that one field.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DeleteAllContactsResult implements KvmSerializable{
	
	public static final Class clazz =  DeleteAllContactsResult.class;

	public DeleteAllContactsResult() {
	}

	private DeleteAllContactsBean result;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return result;
	}

	public final void setProperty(int index, Object obj) {
		// There is no null check: null clears result, and any object that is not a
		// DeleteAllContactsBean throws ClassCastException.
		this.result = ((DeleteAllContactsBean)obj);
		
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.type = DeleteAllContactsBean.clazz;
		info.name = "DeleteAllContactsResult";
	}

	public final DeleteAllContactsBean getResult() {
		return result;
	}
}
