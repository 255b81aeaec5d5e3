/*
 * Builds one SOAP request from a namespace, a method name and parameters, and returns the response
 * body, retrying failed attempts until a shared time window has passed. call goes over plain HTTP
 * through HttpTransport. callWithRetry uses an HTTPS transport and installs a new default SSL
 * socket factory before each attempt. Both methods build the envelope once and reuse it on every
 * attempt. Both share the static window timeoutMillis and the connection timeouts held by
 * HttpTransport.
 */
package app.net;

import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * SoapClient 类.
 * 
 */
public final class SoapClient {

	/** Log Tag */
	private final static String logTag = "Ksoap";
	/** 请求超时时间 */
	private static int timeoutMillis = 3000;
	/** 网络请求开始次数 1 */
	private static int startAttempt = 1;

	/**
	 * Widens the retry window from 3000 to 10000 ms for every later call, because the field is
	 * static and nothing shown sets it back.
	 */
	public static void setLongTimeout() {
		timeoutMillis = 10000;
	}

	/**
	 * SOAP 接口远程调用（超时前失败自动重试）.
	 */
	@SuppressWarnings("unchecked")
	public static Object call(String url, String namespace, String method, List<PropertyInfo> propertys,
			Map<String, Class> typeMappings) throws IOException, XmlPullParserException {

		// 创建请求数据
		String soapAction = namespace + method;

		// The request element uses the same namespace and method as the SOAP action above, which
		// joins them with no separator, so "ns/" and "GetUser" give "ns/GetUser".
		SoapObject request = new SoapObject(namespace, method);
		if (propertys != null && propertys.size() > 0)
			for (PropertyInfo p : propertys)
				request.addProperty(p);
		// 生成调用WebServices方法的SOAP请求信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();

		envelope.bodyOut = request;
		envelope.dotNet = true;
		// 增加类型映射
		if ((typeMappings != null) && !typeMappings.isEmpty()) {
			// Each mapping binds an element name in the request namespace to a Java class, so
			// those elements in the reply are parsed into that class.
			for (Map.Entry<String, Class> entry : typeMappings.entrySet())
				envelope.addMapping(namespace, entry.getKey(), entry.getValue());
		}

		// 请求数据
		final long currentTime = System.currentTimeMillis();
		// Retries until timeoutMillis have passed since the first attempt. With 3000 ms, a failure
		// after 1000 ms is retried and a failure after 3000 ms is rethrown. The loop ends only by
		// a success or a rethrown failure.
		for (int i = startAttempt; ; i++) {
			// 创建连接对象
			HttpTransport androidHttpTransport = new HttpTransport(url);
			try {
				// 发送请求
				Log.i(logTag, "Start to request");
				// On success ksoap2 has stored the parsed reply in envelope.bodyIn, which is
				// returned after the loop.
				androidHttpTransport.call(soapAction, envelope);
				Log.i(logTag, "End Request");
				Log.i(logTag, "第" + i + "此请求，时间用了：" + (System.currentTimeMillis() - currentTime));
			} catch (IOException e) {
				
				Log.i(logTag, "Request Error !! IOException " + e.toString() + "\nCurrent Request Time " + i);
				// The window counts from before the first attempt, not from the start of each
				// attempt. With the default 5000 ms read timeout, a single attempt that fails by
				// read timeout has already passed the 3000 ms window, so it is rethrown and not
				// retried.
				if (System.currentTimeMillis() - currentTime >= timeoutMillis) {
					if (e.toString().contains("TimeoutException"))
						androidHttpTransport.getServiceConnection().disconnect();
					throw e;
				}
				e.printStackTrace();
				// A retry starts at once, with no pause, a new transport and the same envelope.
				continue;
			} catch (XmlPullParserException e) {
				Log.i(logTag, "Request Error !! XmlPullParserException " + e.toString() + "\nCurrent Request Time " + i);
				if (System.currentTimeMillis() - currentTime >= timeoutMillis)
					throw e;
				e.printStackTrace();
				continue;
			}
			// 请求成功，退出请求循环
			break;
			
		}

		// 返回处理
		return envelope.bodyIn;
	}

	/**
	 * SOAP 接口远程调用（带重试机制）.
	 * 每次请求前初始化 SSL 上下文，超时前失败自动重试
	 * 
	 * @param url
	 *            接口地址
	 * @param namespace
	 *            命名空间
	 * @param method
	 *            方法名
	 * @param propertys
	 *            参数对象
	 * @param typeMappings
	 *            类型映射
	 * @return 响应数据
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@SuppressWarnings("unchecked")
	public static Object callWithRetry(String url, String envfile, String namespace, String method,
			List<PropertyInfo> propertys, Map<String, Class> typeMappings) throws IOException, XmlPullParserException {
		Object response = null;

		// 创建请求数据
		String soapAction = namespace + method;

		SoapObject request = new SoapObject(namespace, method);
		if (propertys != null && propertys.size() > 0)
			for (PropertyInfo p : propertys)
				request.addProperty(p);
		// 生成调用WebServices方法的SOAP请求信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();

		envelope.bodyOut = request;
		envelope.dotNet = true;
		// 增加类型映射
		if ((typeMappings != null) && !typeMappings.isEmpty()) {
			for (Map.Entry<String, Class> entry : typeMappings.entrySet())
				envelope.addMapping(namespace, entry.getKey(), entry.getValue());
		}

		// 请求数据
		final long currentTime = System.currentTimeMillis();
		for (int i = startAttempt; ; i++) {
			// 创建连接对象
			// 此处初始化 https 连接
			TrustAllManager.allowAllSsl();
			// Only HttpTransport's connect timeout is passed here; the read timeout set through
			// setTimeouts is not used on this path.
			HttpTransportSE androidHttpTransport = new HttpsTransportSE(url, envfile, HttpTransport.connectTimeout);
			try {
				// 发送请求
				Log.i(logTag, "Start to request");
				androidHttpTransport.call(soapAction, envelope);
				Log.i(logTag, "End Request");
				Log.i(logTag, "第" + i + "此请求，时间用了：" + (System.currentTimeMillis() - currentTime));

			} catch (IOException e) {
				Log.i(logTag, "Request Error !! IOException " + e.toString() + "\nCurrent Request Time " + i);
				if (System.currentTimeMillis() - currentTime >= timeoutMillis)
					throw e;
				e.printStackTrace();
				continue;
			} catch (XmlPullParserException e) {
				Log.i(logTag, "Request Error !! XmlPullParserException " + e.toString() + "\nCurrent Request Time " + i);
				if (System.currentTimeMillis() - currentTime >= timeoutMillis)
					throw e;
				e.printStackTrace();
				continue;
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(logTag, "Exception Error !! " + e.toString());
				throw e;
			}
			// 请求成功，退出请求循环
			break;
		}

		// 获取服务器响应返回信息
		response = envelope.bodyIn;
		// 记录服务器响应信息
		Log.i(logTag, "response : " + response);

		// 返回处理
		return response;
	}

	/**
	 * 设置接口超时时间
	 * 
	 * @param connTimeout
	 *            连接超时时间
	 * @param readTimeout
	 *            接口超时时间
	 */
	public static void setTimeouts(int connTimeout, int readTimeout) {
		// Values of zero or below are ignored, so setTimeouts(0, 8000) keeps the current connect
		// timeout and sets the read timeout to 8000 ms.
		if (connTimeout > 0)
			HttpTransport.connectTimeout = connTimeout;
		if (readTimeout > 0)
			HttpTransport.readTimeout = readTimeout;
	}

}
