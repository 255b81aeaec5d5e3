package com.elvitor.contactsync;

import java.util.ArrayList;

import org.b.a.e;
import org.b.a.g;

/**
 * 版本信息列表，每个 AppVersionInfo 元素一项。
 * */
public class EntityVersionInfoList extends ArrayList<AppVersionInfo> implements e {

	public static final Class clazz = EntityVersionInfoList.class;

	public final int a() {
		return size();
	}

	public final Object a(int index) {
		return get(index);
	}

	public final void a(int index, Object value) {
		if (value != null)
			add((AppVersionInfo) value);
	}

	public final void a(int index, g info) {
		info.h = "AppVersionInfo";
		info.l = AppVersionInfo.clazz;
	}

	public final ArrayList<AppVersionInfo> getVersionList() {
		return this;
	}
}
