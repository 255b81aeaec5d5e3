/*
 * Wraps the one version list of a GetAppUpdateInfo reply for ksoap2. Every index refers to that
 * single property, and a null value leaves the list unset.
 */
package com.elvitor.contactsync;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * GetAppUpdateInfo 的结果：EntityVersionInfoList。
 * */
public class GetAppUpdateInfoResult implements KvmSerializable {

	public static final Class clazz = GetAppUpdateInfoResult.class;
	private EntityVersionInfoList updateInfo;

	public final int getPropertyCount() {
		return 1;
	}

	public final Object getProperty(int index) {
		return updateInfo;
	}

	public final void setProperty(int index, Object value) {
		// The value must be an EntityVersionInfoList, which matches the type declared in
		// getPropertyInfo.
		if (value != null)
			updateInfo = (EntityVersionInfoList) value;
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "EntityVersionInfoList";
		info.type = EntityVersionInfoList.clazz;
	}

	public final EntityVersionInfoList getUpdateInfo() {
		return updateInfo;
	}
}
