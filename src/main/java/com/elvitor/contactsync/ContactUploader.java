/*
 * Passes the phone, the encoded contact text and the type to UploadContactJsonInfo. With no reply
 * name, ServiceResult keeps the reply as SoapClient returns it.
 */
package com.elvitor.contactsync;

/**
 * 上传联系人。
 * */
public final class ContactUploader {

	/**
	 * @param contactsJson 联系人列表 JSON，经 gzip、3DES 加密后的 Base64 文本
	 * 数据为 ContactQueryResult JSON，经 gzip、3DES 加密后的 Base64 文本。
	 */
	public static void uploadContactsJson(String phone, String contactsJson, String type) {
		ServiceResult.call("UploadContactJsonInfo", null, null, "phone", phone, "contactsJson", contactsJson, "type",
				type);
	}
}
