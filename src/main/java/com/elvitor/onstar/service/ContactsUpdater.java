/*
 * Sends the phone, old name, contact JSON and default-call type to UpdateContactsAndDefauleCall.
 * The reply name is the method name plus "Response", so ServiceResult stores the wrapper's first
 * property as its data.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.UpdateContactsAndDefaultCallResult;

/**
 * 修改云端联系人及其默认呼叫号码；数据为 UserContactListResult JSON 经 3DES 加密后的 Base64 文本。
 * */
public final class ContactsUpdater {

	/**
	 * @param callIndex 默认呼叫号码的类型 1-4，"" 为无
	 */
	public static void updateContactsAndDefaultCall(String phone, String oldName, String contactJson,
			String callIndex) {
		ServiceResult.call("UpdateContactsAndDefauleCall", "UpdateContactsAndDefauleCallResponse",
				UpdateContactsAndDefaultCallResult.clazz, "phone", phone, "oldName", oldName, "contactJson",
				contactJson, "callIndex", callIndex);
	}
}
