/*
 * Asks IsContactByTel whether a phone has cloud contacts.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.ContactByTelResponse;
import com.elvitor.protocol.ContactByTelResult;

/**
 * 云端是否有联系人；数据为 ReValue 文本，"1" 为有。
 * */
public final class IsContactByTel {

	public static void isContactByTel(String phone) {
		ServiceResult result = ServiceResult.call("IsContactByTel", "IsContactByTelResponse",
				ContactByTelResponse.clazz, "phone", phone);
		// Only a non-null reply has its data replaced by its ReValue, so callers read text instead
		// of the result object.
		if (result.getData() != null)
			result.setData(((ContactByTelResult) result.getData()).getReValue());
	}
}
