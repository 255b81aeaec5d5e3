package com.elvitor.contactsync;

import org.b.a.e;
import org.b.a.g;

/**
 * 一个版本的升级信息：version, updateurl, needupdate（强制升级）, filetype, updateinfo（升级说明）。
 * */
public class AppVersionInfo implements e {

	public static final Class clazz = AppVersionInfo.class;
	private String version;
	private String updateUrl;
	private boolean needUpdate;
	private String fileType;
	private String updateInfo;

	public final int a() {
		return 5;
	}

	public final Object a(int index) {
		switch (index) {
		case 0:
			return version;
		case 1:
			return updateUrl;
		case 2:
			return needUpdate;
		case 3:
			return fileType;
		case 4:
			return updateInfo;
		}
		return null;
	}

	public final void a(int index, Object value) {
		if (value != null) {
			switch (index) {
			case 0:
				version = value.toString();
				break;
			case 1:
				updateUrl = value.toString();
				break;
			case 2:
				needUpdate = (Boolean) value;
				break;
			case 3:
				fileType = value.toString();
				break;
			case 4:
				updateInfo = value.toString();
				break;
			}
		}
	}

	public final void a(int index, g info) {
		switch (index) {
		case 0:
			info.h = "version";
			info.l = g.b;
			break;
		case 1:
			info.h = "updateurl";
			info.l = g.b;
			break;
		case 2:
			info.h = "needupdate";
			info.l = g.e;
			break;
		case 3:
			info.h = "filetype";
			info.l = g.b;
			break;
		case 4:
			info.h = "updateinfo";
			info.l = g.b;
			break;
		}
	}

	public final String getVersion() {
		return version;
	}

	public final String getUpdateUrl() {
		return updateUrl;
	}

	public final boolean getNeedUpdate() {
		return needUpdate;
	}

	public final String getFileType() {
		return fileType;
	}

	public final String getUpdateInfo() {
		return updateInfo;
	}
}
