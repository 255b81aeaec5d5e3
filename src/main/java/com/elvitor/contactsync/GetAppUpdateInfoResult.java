package com.elvitor.contactsync;

import org.b.a.e;
import org.b.a.g;

/**
 * GetAppUpdateInfo 的结果：EntityVersionInfoList。
 * */
public class GetAppUpdateInfoResult implements e {

	public static final Class clazz = GetAppUpdateInfoResult.class;
	private EntityVersionInfoList updateInfo;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return updateInfo;
	}

	public final void a(int index, Object value) {
		if (value != null)
			updateInfo = (EntityVersionInfoList) value;
	}

	public final void a(int index, g info) {
		info.h = "EntityVersionInfoList";
		info.l = EntityVersionInfoList.clazz;
	}

	public final EntityVersionInfoList getUpdateInfo() {
		return updateInfo;
	}
}
