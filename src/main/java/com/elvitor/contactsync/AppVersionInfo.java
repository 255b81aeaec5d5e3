/*
 * Holds one version's update record as a ksoap2 KvmSerializable, so the SOAP layer can fill it by
 * index. getPropertyInfo gives each index its element name and type, setProperty stores the value
 * read for that index, and the getters expose the fields afterwards. Index 0 to 4 must mean the
 * same field in all three switch methods, and getPropertyCount must stay at 5 to match.
 */
package com.elvitor.contactsync;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 一个版本的升级信息：version, updateurl, needupdate（强制升级）, filetype, updateinfo（升级说明）。
 * */
public class AppVersionInfo implements KvmSerializable {

	/**
	 * Used as the PropertyInfo type when a list element is declared to be of this class.
	 */
	public static final Class clazz = AppVersionInfo.class;
	private String version;
	private String updateUrl;
	private boolean needUpdate;
	private String fileType;
	private String updateInfo;

	public final int getPropertyCount() {
		return 5;
	}

	public final Object getProperty(int index) {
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

	public final void setProperty(int index, Object value) {
		// A null value is skipped, so the field keeps its earlier value, and an index outside 0 to
		// 4 changes nothing.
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

	public final void getPropertyInfo(int index, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "version";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "updateurl";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "needupdate";
			info.type = PropertyInfo.BOOLEAN_CLASS;
			break;
		case 3:
			info.name = "filetype";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 4:
			info.name = "updateinfo";
			info.type = PropertyInfo.STRING_CLASS;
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
