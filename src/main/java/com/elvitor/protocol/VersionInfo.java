/*
 * Holds version update details, namely version text, update address, file type and a needs-update
 * flag, as four ksoap2 properties; LoginResult carries one as its EUI property. All three switches
 * use 0 version, 1 updateurl, 2 needupdate and 3 filetype, so index 2 is the boolean even though
 * fileType is declared before it. There are no named getters.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class VersionInfo implements KvmSerializable {
	public static final Class clazz = VersionInfo.class;
	private String version;// version,string
	private String updateUrl;// updateurl,string
	private String fileType;// filetype,string
	private boolean needUpdate;// needupdate,boolean

	@Override
	public final int getPropertyCount() {
		return 4;
	}

	@Override
	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return version;
		case 1:
			return updateUrl;
		case 2:
			// The boolean is boxed, so index 2 returns a Boolean.
			return needUpdate;
		case 3:
			return fileType;
		}
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Null is skipped; index 2 requires a Boolean and throws ClassCastException for any other
		// type.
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
			}
		}
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {

		switch (index) {
		case 0:
			property.name = "version";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			property.name = "updateurl";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			property.name = "needupdate";
			property.type = PropertyInfo.BOOLEAN_CLASS;
			break;
		case 3:
			property.name = "filetype";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

}
