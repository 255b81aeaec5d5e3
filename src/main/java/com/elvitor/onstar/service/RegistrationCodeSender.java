/*
 * Asks SendCodeToReg to send a registration code to the phone; the unwrapped reply stays in
 * ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.SendCodeToRegResponse;

/**
 * 发送注册验证码；数据为 SendCodeToRegResult。
 * */
public final class RegistrationCodeSender {

	public static void sendRegistrationCode(String phone) {
		ServiceResult.call("SendCodeToReg", "SendCodeToRegResponse", SendCodeToRegResponse.clazz, "phone", phone);
	}
}
