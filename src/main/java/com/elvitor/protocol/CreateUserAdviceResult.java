/*
 * Wraps a single CreateUserAdviceBean under the element name CreateUserAdviceResult; every index
 * reads or writes that one field.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CreateUserAdviceResult implements KvmSerializable{
	
	public static final Class clazz =  CreateUserAdviceResult.class;

	public CreateUserAdviceResult() {
	}

	private CreateUserAdviceBean result;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return result;
	}

	public final void setProperty(int index, Object obj) {
		// There is no null check: null clears result, and any object that is not a
		// CreateUserAdviceBean throws ClassCastException.
		this.result = ((CreateUserAdviceBean)obj);
		
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.type = CreateUserAdviceBean.clazz;
		info.name = "CreateUserAdviceResult";
	}

	public final CreateUserAdviceBean getResult() {
		return result;
	}
}
