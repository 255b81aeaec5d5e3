package com.elvitor.protocol;

import org.b.a.g;

/**
 * Index order is version, updateurl, needupdate, filetype, not field declaration order; keep the
 * three switches in step.
 */
public class VersionInfo implements org.b.a.e {
	public static final Class clazz = VersionInfo.class;
	private String version;// version,string
	private String updateUrl;// updateurl,string
	private String fileType;// filetype,string
	private boolean needUpdate;// needupdate,boolean

	@Override
	public final int a() {
		return 4;
	}

	@Override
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
		}
		return null;
	}

	@Override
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
				// Throws ClassCastException unless the value is a Boolean; null values never reach
				// here and leave the field unchanged.
				needUpdate = (Boolean) value;
				break;
			case 3:
				fileType = value.toString();
				break;
			}
		}
	}

	@Override
	public final void a(int index, g property) {

		switch (index) {
		case 0:
			property.h = "version";
			property.l = g.b;
			break;
		case 1:
			property.h = "updateurl";
			property.l = g.b;
			break;
		case 2:
			property.h = "needupdate";
			property.l = g.e;
			break;
		case 3:
			property.h = "filetype";
			property.l = g.b;
			break;
		}
	}

}
