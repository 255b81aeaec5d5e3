/*
 * Starts the login call and the version check. login hands back the shared ServiceResult, while
 * getAppUpdateInfo leaves it for the caller to read.
 */
package com.elvitor.contactsync;

/**
 * 登录与升级检查。
 * */
public final class ServiceApi {

	/**
	 * 登录；数据为登录结果 JSON 经 3DES 加密后的 Base64 文本。
	 */
	public static ServiceResult login(String phone, String pwd, String imei) {
		return ServiceResult.call("LoginForMobile", null, null, "phone", phone, "pwd", pwd, "imei", imei);
	}

	/**
	 * 取当前版本信息；数据为 GetAppUpdateInfoResult。
	 */
	public static void getAppUpdateInfo() {
		ServiceResult.call("GetAppUpdateInfo", "GetAppUpdateInfoResult", GetAppUpdateInfoResult.clazz);
	}
}
