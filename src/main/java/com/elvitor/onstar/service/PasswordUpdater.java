/*
 * Sends the phone, new password and its confirmation to UpdatePwd; the unwrapped reply stays in
 * the shared ServiceResult.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.UpdatePwdResult;

/**
 * 修改密码；数据为 UpdatePwdBean。
 * */
public final class PasswordUpdater {

	public static void updatePassword(String phone, String pwd, String confirmPwd) {
		ServiceResult.call("UpdatePwd", "UpdatePwdResponse", UpdatePwdResult.clazz, "phone", phone, "pwd", pwd,
				"confirmPwd", confirmPwd);
	}
}
