/*
 * Wraps a single SetUserCallDefaultBean under the element name SetUserCallDefaultResult; every
 * index reads or writes that one field.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SetUserCallDefaultResult implements KvmSerializable{
	
	public static final Class clazz =  SetUserCallDefaultResult.class;

	public SetUserCallDefaultResult() {
	}

	private SetUserCallDefaultBean result;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return result;
	}

	public final void setProperty(int index, Object obj) {
		// Null is skipped and keeps the earlier result; any other object that is not a
		// SetUserCallDefaultBean throws ClassCastException.
		if(obj != null){
			this.result = ((SetUserCallDefaultBean)obj);
		}
		
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "SetUserCallDefaultResult";
		// SetUserCallDefaultBean.class is the same Class object as SetUserCallDefaultBean.clazz.
		info.type = SetUserCallDefaultBean.class;
	}

	public final SetUserCallDefaultBean getResult() {
		return result;
	}
}
