/*
 * Gson target for the contact upload reply, mapping the JSON names ReturnCode, ReturnMessage and
 * ListEntityUserContact onto fields.
 */
package com.elvitor.contactsync;

import com.elvitor.contact.UserContact;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 上传联系人的结果（JSON）：ReturnCode "200" 为全部可识别，否则 ListEntityUserContact 为未识别的联系人，
 * 其第一个号码的 Info 为原因。
 * */
public final class ContactQueryResult {

	@SerializedName("ReturnCode")
	private String returnCode;
	@SerializedName("ReturnMessage")
	private String returnMessage;
	@SerializedName("ListEntityUserContact")
	private List<UserContact> contactList;

	public final String getReturnCode() {
		return returnCode;
	}

	/** 0 ReturnCode, 1 ReturnMessage, 2 ListEntityUserContact */
	public final Object getProperty(int index) {
		// An index other than 0 to 2 returns null rather than throwing.
		switch (index) {
		case 0:
			return returnCode;
		case 1:
			return returnMessage;
		case 2:
			return contactList;
		}
		return null;
	}

	public final List<UserContact> getContactList() {
		return contactList;
	}
}
