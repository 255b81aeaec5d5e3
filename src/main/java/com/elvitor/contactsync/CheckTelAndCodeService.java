/*
 * Sends a phone number and a code to CheckTelAndCode; the result is left in the shared
 * ServiceResult, not returned.
 */
package com.elvitor.contactsync;

import com.elvitor.protocol.CheckTelAndCodeResult;

/**
 * 校验手机号与短信验证码；数据为 CheckTelAndCodeBean。
 * */
public final class CheckTelAndCodeService {

	public static void checkTelAndCode(String phone, String code) {
		ServiceResult.call("CheckTelAndCode", "CheckTelAndCodeResponse", CheckTelAndCodeResult.clazz, "phone", phone,
				"code", code);
	}
}
