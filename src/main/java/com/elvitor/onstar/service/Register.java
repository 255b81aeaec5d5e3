/*
 * Sends the seven registration fields to Register in a fixed name order; the reply, unwrapped to
 * its first property, stays in the shared ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.RegisterResponse;

/**
 * 注册；数据为 RegisterResult。
 * */
public final class Register {

	public static void register(String userName, String realName, String phone, String pwd, String email,
			String gender, String carInfo) {
		ServiceResult.call("Register", "RegisterResponse", RegisterResponse.clazz, "userName", userName, "realName",
				realName, "phone", phone, "pwd", pwd, "email", email, "gender", gender, "carInfo", carInfo);
	}
}
