/*
 * Asks SendCode to send a password-recovery code to the phone; the reply stays in ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.SendCodeResponse;

/**
 * 发送找回密码验证码；数据为 SendCodeResult。
 * */
public final class SendCode {

	public static void sendCode(String phone) {
		ServiceResult.call("SendCode", "SendCodeResponse", SendCodeResponse.clazz, "phone", phone);
	}
}
