/*
 * Lets ksoap2 read a list of version records. Each setProperty call appends one AppVersionInfo
 * whatever the index, and getPropertyInfo declares every index to be an AppVersionInfo element.
 */
package com.elvitor.contactsync;

import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 版本信息列表，每个 AppVersionInfo 元素一项。
 * */
public class EntityVersionInfoList extends ArrayList<AppVersionInfo> implements KvmSerializable {

	public static final Class clazz = EntityVersionInfoList.class;

	public final int getPropertyCount() {
		return size();
	}

	public final Object getProperty(int index) {
		return get(index);
	}

	public final void setProperty(int index, Object value) {
		if (value != null)
			add((AppVersionInfo) value);
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "AppVersionInfo";
		info.type = AppVersionInfo.clazz;
	}

	public final ArrayList<AppVersionInfo> getVersionList() {
		// Returns this list itself, so changes made through it change this object.
		return this;
	}
}
