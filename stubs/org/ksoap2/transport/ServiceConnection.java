package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the HTTP connection
 * a transport posts through.
 */
public interface ServiceConnection {
	/**
	 * The library's interface also has connect and getResponseCode, which this one lacks.
	 */
	void disconnect();

	/** Must come before openOutputStream; the body is then exactly contentLength bytes. */
	void setFixedLengthStreamingMode(int contentLength);

	void setRequestMethod(String method) throws IOException;

	void setRequestProperty(String key, String value);

	OutputStream openOutputStream() throws IOException;

	InputStream openInputStream() throws IOException;

	/** Error stream, or null. */
	InputStream getErrorStream();

	/** Response headers as org.ksoap2.HeaderProperty. */
	List getResponseProperties();
}
