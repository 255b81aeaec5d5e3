/*
 * Makes ksoap2's HTTP transport send each request through an HttpConnection built with the shared
 * static timeouts.
 */
package app.net;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

/**
 * 
 * HttpTransport 类.
 * 
 */
public final class HttpTransport extends HttpTransportSE {

	/** 连接超时 */
	protected static int connectTimeout = 30 * 1000;
	/** 读取超时 */
	protected static int readTimeout = 5 * 1000;

	/**
	 * 构造方法
	 * 
	 * @param url
	 *            URL地址
	 */
	public HttpTransport(String url) {
		super(url);
	}

	@Override
	public final ServiceConnection getServiceConnection() throws IOException {
		// Reads the static timeouts on every call, so values changed through
		// SoapClient.setTimeouts apply to later requests.
		return new HttpConnection(url, connectTimeout, readTimeout);
	}

}
