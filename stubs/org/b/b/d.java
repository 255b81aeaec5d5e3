package org.b.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the HTTP connection
 * a transport posts through.
 */
public interface d {
	/** Disconnects. */
	void a();

	/** Fixed-length streaming of contentLength bytes. */
	void a(int contentLength);

	/** Request method. */
	void a(String method) throws IOException;

	/** Request header. */
	void a(String key, String value);

	OutputStream b() throws IOException;

	InputStream c() throws IOException;

	/** Error stream, or null. */
	InputStream d();

	/** Response headers as org.b.a_2. */
	List e();
}
