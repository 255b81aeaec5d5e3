/*
 * Gson target for one cloud contact, mapping ContactId, Name, Numbers, CanIvr and Error onto
 * fields that are read through getters.
 */
package com.elvitor.onstar.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一个云端联系人（JSON）：CanIvr 1 为可识别，否则 Error 为原因。
 * */
public final class ContactEntity {

	@SerializedName("ContactId")
	private String contactId;
	@SerializedName("Name")
	private String name;
	@SerializedName("Numbers")
	private List<ContactNumber> numbers;
	/**
	 * canIvr is an int, so when CanIvr is absent from the JSON it stays 0, which is not the
	 * recognized value 1.
	 */
	@SerializedName("CanIvr")
	private int canIvr;
	@SerializedName("Error")
	private String error;

	public final String getContactId() {
		return contactId;
	}

	public final String getName() {
		return name;
	}

	public final List<ContactNumber> getNumbers() {
		return numbers;
	}

	public final int getCanIvr() {
		return canIvr;
	}

	public final String getError() {
		return error;
	}
}
