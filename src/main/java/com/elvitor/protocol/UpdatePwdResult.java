/*
 * Wraps a single UpdatePwdBean under the element name UpdatePwdResult; every index reads or writes
 * that one field.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UpdatePwdResult implements KvmSerializable{
	
	public static final Class clazz =  UpdatePwdResult.class;

	public UpdatePwdResult() {
	}

	UpdatePwdBean result;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return result;
	}

	public final void setProperty(int index, Object obj) {
		// Null is skipped and keeps the earlier result; any other object that is not an
		// UpdatePwdBean throws ClassCastException.
		if(obj != null){
			this.result = ((UpdatePwdBean)obj);
		}
		
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "UpdatePwdResult";
		info.type = UpdatePwdBean.clazz;
	}

	public final UpdatePwdBean getResult() {
		return result;
	}
}
