/*
 * Sends the phone and the isDefault text to SetUserCallDefault; ServiceResult keeps the unwrapped
 * reply for the caller to read afterwards.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.SetUserCallDefaultResult;

/**
 * 设置默认呼叫；数据为 SetUserCallDefaultBean。
 * */
public final class DefaultCallSetter {

	public static void setDefaultCall(String phone, String isDefault) {
		ServiceResult.call("SetUserCallDefault", "SetUserCallDefaultResponse", SetUserCallDefaultResult.clazz,
				"phone", phone, "isDefault", isDefault);
	}
}
