/*
 * Sends the phone and a JSON list of names to DeleteContacts; the reply, unwrapped to its first
 * property, stays in ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.DeleteContactsResult;

/**
 * 删除云端联系人；数据为 ReturnResult。
 * */
public final class DeleteContacts {

	/**
	 * @param namesJson 联系人姓名列表 JSON
	 */
	public static void deleteContacts(String phone, String namesJson) {
		ServiceResult.call("DeleteContacts", "DeleteContactsResponse", DeleteContactsResult.clazz, "phone", phone,
				"namesJson", namesJson);
	}
}
