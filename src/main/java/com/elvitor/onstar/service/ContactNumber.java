/*
 * Gson target for one number of a cloud contact, mapping TypeId and Number; TypeId is kept as a
 * string, not an int.
 */
package com.elvitor.onstar.service;

import com.google.gson.annotations.SerializedName;

/**
 * 云端联系人的一个号码（JSON）：TypeId 1 手机，2 备用，3 单位，4 住宅。
 * */
public final class ContactNumber {

	@SerializedName("TypeId")
	private String typeId;
	@SerializedName("Number")
	private String number;

	public final String getTypeId() {
		return typeId;
	}

	public final String getNumber() {
		return number;
	}
}
