package org.ksoap2.transport;

import java.io.IOException;

import app.net.HttpConnection;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the transport to
 * url + envfile (an https URL after TrustAllManager.allowAllSsl()), with one timeout for connect
 * and read. Connections are the app's own app.net.HttpConnection.
 */
public class HttpsTransportSE extends HttpTransportSE {
	private final int timeout;

	/**
	 * The library's constructor takes host, port, file and timeout instead.
	 */
	public HttpsTransportSE(String url, String envfile, int timeout) {
		super(envfile == null ? url : url + envfile);
		this.timeout = timeout;
	}

	@Override
	public ServiceConnection getServiceConnection() throws IOException {
		return new HttpConnection(url, timeout, timeout);
	}
}
