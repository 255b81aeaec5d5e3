/*
 * Asks DeleteAllContacts to clear one phone's cloud contacts; the unwrapped reply stays in the
 * shared ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.DeleteAllContactsResult;

/**
 * 清空云端联系人；数据为 DeleteAllContactsBean。
 * */
public final class DeleteAllContacts {

	public static void deleteAllContacts(String phone) {
		ServiceResult.call("DeleteAllContacts", "DeleteAllContactsResponse", DeleteAllContactsResult.clazz, "phone",
				phone);
	}
}
