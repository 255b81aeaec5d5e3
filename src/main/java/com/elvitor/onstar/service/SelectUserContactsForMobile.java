/*
 * Requests a phone's cloud contacts from SelectUserContactsForMobile with a type argument; the
 * reply, unwrapped to its first property, stays in the shared ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.SelectUserContactsResponse;

/**
 * 取云端联系人；数据为 SelectUserContactsResult，T_obj 为 ContactEntity 列表 JSON 经 gzip、3DES 加密后的
 * Base64 文本。
 * */
public final class SelectUserContactsForMobile {

	public static void selectUserContactsForMobile(String phone, String type) {
		ServiceResult.call("SelectUserContactsForMobile", "SelectUserContactsForMobileResponse",
				SelectUserContactsResponse.clazz, "phone", phone, "type", type);
	}
}
