package org.b.b;

import java.io.IOException;

import app.net.HttpConnection;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the transport to
 * url + envfile (an https URL after TrustAllManager.allowAllSsl()), with one timeout for connect
 * and read. Connections are the app's own app.net.HttpConnection.
 */
public class c extends a_2 {
	private final int timeout;

	public c(String url, String envfile, int timeout) {
		super(envfile == null ? url : url + envfile);
		this.timeout = timeout;
	}

	@Override
	public d a() throws IOException {
		return new HttpConnection(d, timeout, timeout);
	}
}
