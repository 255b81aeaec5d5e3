/*
 * Adapts an HttpURLConnection to the ksoap2 ServiceConnection interface so the SOAP transport can
 * send requests over it. The constructor opens and configures the connection. The transport then
 * sets the method and headers, writes the body through openOutputStream, and reads the reply
 * through openInputStream or getErrorStream. Every other method forwards to the one wrapped
 * connection.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ksoap2.HeaderProperty;
import org.ksoap2.transport.ServiceConnection;

/**
 * 
 * HttpConnection 类.
 * 
 */
public final class HttpConnection implements ServiceConnection {

	private HttpURLConnection connection;

	/**
	 * 构造函数
	 * 
	 * @param url
	 * @param connection_timeout
	 * @param read_timeout
	 * @throws IOException
	 */
	public HttpConnection(String url, int connection_timeout, int read_timeout) throws IOException {
		// openConnection does not contact the server yet; the connect and read timeouts set here
		// take effect once the first stream is requested.
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(connection_timeout);
		connection.setReadTimeout(read_timeout);
		connection.setUseCaches(false);
		// Output must be enabled before openOutputStream, or getOutputStream refuses to send the
		// request body.
		connection.setDoOutput(true);
		connection.setDoInput(true);
	}

	@Override
	public final void disconnect() {
		connection.disconnect();
	}

	@Override
	public final void setFixedLengthStreamingMode(int contentLength) {
		connection.setFixedLengthStreamingMode(contentLength);
	}

	@Override
	public final void setRequestMethod(String method) throws ProtocolException {
		connection.setRequestMethod(method);
	}

	@Override
	public final void setRequestProperty(String key, String value) {
		connection.setRequestProperty(key, value);
	}

	@Override
	public final OutputStream openOutputStream() throws IOException {
		return connection.getOutputStream();
	}

	@Override
	public final InputStream openInputStream() throws IOException {
		return connection.getInputStream();
	}

	@Override
	public final InputStream getErrorStream() {
		return connection.getErrorStream();
	}

	@Override
	public final List getResponseProperties() {
		// Flattens the header map into one HeaderProperty per value, so a header with two values
		// yields two entries; the status line appears in this map under a null key.
		Map<String, List<String>> headerFields = connection.getHeaderFields();
		Set<String> keys = headerFields.keySet();
		List headers = new LinkedList();
		for (String k : keys) {
			List<String> list = headerFields.get(k);
			for (int i = 0; i < list.size(); i++) {
				HeaderProperty header = new HeaderProperty(k, list.get(i));
				headers.add(header);
			}
		}
		return headers;
	}

}
