/*
 * Wraps a single CheckTelAndCodeBean under the element name CheckTelAndCodeResult; every index
 * reads or writes that one field.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CheckTelAndCodeResult implements KvmSerializable{
	
	public static final Class clazz =  CheckTelAndCodeResult.class;

	public CheckTelAndCodeResult() {
	}

	private CheckTelAndCodeBean result;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return result;
	}

	public final void setProperty(int index, Object obj) {
		// There is no null check: null clears result, and any object that is not a
		// CheckTelAndCodeBean throws ClassCastException.
		this.result = ((CheckTelAndCodeBean)obj);
		
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.type = CheckTelAndCodeBean.clazz;
		info.name = "CheckTelAndCodeResult";
	}

	public final CheckTelAndCodeBean getResult() {
		return result;
	}
}
