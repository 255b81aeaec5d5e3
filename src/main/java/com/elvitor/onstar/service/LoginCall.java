/*
 * Sends the phone, password and IMEI to Login; the unwrapped reply stays in the shared
 * ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.LoginResponse;

/**
 * 登录；数据为 LoginResult。
 * */
public final class LoginCall {

	public static void login(String phone, String pwd, String imei) {
		ServiceResult.call("Login", "LoginResponse", LoginResponse.clazz, "phone", phone, "pwd", pwd, "imei", imei);
	}
}
