/*
 * Runs every SOAP call through one shared instance. call resets its status and data, sends the
 * named parameters through SoapClient, unwraps the reply and stores it. Callers read getInstance()
 * after their call, so any call made in between replaces their result.
 */
package com.elvitor.contactsync;

import android.util.Log;

import app.net.SoapClient;

import com.elvitor.ApplicationManager.ApplicationEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 最近一次服务调用的结果：状态 0 表示收到应答，数据为应答内容；其他状态为网络或 SOAP 错误。
 * */
public final class ServiceResult {

	/** 服务的命名空间 */
	public static final String NAMESPACE = "http://tempuri.org/";
	private static ServiceResult instance = null;
	private int status;
	private Object data;

	public static ServiceResult getInstance() {
		if (instance == null)
			instance = new ServiceResult();
		return instance;
	}

	public final int getStatus() {
		return status;
	}

	public final Object getData() {
		return data;
	}

	public final void setData(Object data) {
		this.data = data;
	}

	/**
	 * 调用服务的一个方法。应答元素 replyName 读成 replyClass；应答若是包装类（或未登记的元素），数据取其中的结果。
	 * @param params 参数名与参数值交替
	 */
	public static ServiceResult call(String method, String replyName, Class replyClass, String... params) {
		ServiceResult result = getInstance();
		// Starting at status 1 with null data means a thrown call or an empty reply leaves a
		// failed result rather than the previous one.
		result.status = 1;
		result.data = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		// Names and values alternate; a trailing name with no value is dropped.
		for (int i = 0; i + 1 < params.length; i += 2) {
			PropertyInfo property = new PropertyInfo();
			property.name = params[i];
			property.type = PropertyInfo.STRING_CLASS;
			property.value = params[i + 1];
			properties.add(property);
		}
		Map<String, Class> mapping = new HashMap<String, Class>();
		if (replyName != null)
			mapping.put(replyName, replyClass);
		try {
			Object reply = SoapClient.call(ApplicationEx.getInstance().getServiceUrl(), NAMESPACE, method,
					properties, mapping);
			// A Map reply gives its first value, or null when the map is empty. Any other reply is
			// unwrapped to property 0 only when replyName is the method name plus "Response", as
			// "DeleteAllContacts" with "DeleteAllContactsResponse". "GetAppUpdateInfoResult" does
			// not match, so that reply is kept whole.
			if (reply instanceof Map)
				reply = ((Map) reply).isEmpty() ? null : ((Map) reply).values().iterator().next();
			else if (reply != null && method.concat("Response").equals(replyName))
				reply = ((KvmSerializable) reply).getProperty(0);
			result.data = reply;
			result.status = reply != null ? 0 : 1;
		} catch (Exception e) {
			Log.i("WhiteStar", method + " 调用失败：" + e.toString());
		}
		return result;
	}
}
