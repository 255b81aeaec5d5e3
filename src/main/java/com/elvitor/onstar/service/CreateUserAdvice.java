/*
 * Sends the advice text and the phone to CreateUserAdvice; the outcome is left in the shared
 * ServiceResult for the caller to read.
 */
package com.elvitor.onstar.service;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.CreateUserAdviceResult;

/**
 * 提交意见反馈；数据为 CreateUserAdviceBean。
 * */
public final class CreateUserAdvice {

	public static void createUserAdvice(String advice, String phone) {
		ServiceResult.call("CreateUserAdvice", "CreateUserAdviceResponse", CreateUserAdviceResult.clazz, "advice",
				advice, "phone", phone);
	}
}
