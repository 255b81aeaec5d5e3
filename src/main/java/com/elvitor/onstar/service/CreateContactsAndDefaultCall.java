/*
 * Sends the phone, contact JSON and default-call type to CreateContactsAndDefauleCall. The reply
 * name is the method plus "Response", so ServiceResult keeps the wrapper's first property.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.CreateContactsAndDefaultCallResult;

/**
 * 新增云端联系人及其默认呼叫号码；数据为 UserContactListResponse JSON 经 3DES 加密后的 Base64 文本。
 * */
public final class CreateContactsAndDefaultCall {

	/**
	 * @param callIndex 默认呼叫号码的类型 1-4，"" 为无
	 */
	public static void createContactsAndDefaultCall(String phone, String contactJson, String callIndex) {
		ServiceResult.call("CreateContactsAndDefauleCall", "CreateContactsAndDefauleCallResponse",
				CreateContactsAndDefaultCallResult.clazz, "phone", phone, "contactJson", contactJson, "callIndex",
				callIndex);
	}
}
