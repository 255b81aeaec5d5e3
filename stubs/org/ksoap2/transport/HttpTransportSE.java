package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the HTTP transport.
 * call(soapAction, envelope) posts the envelope through the connection getServiceConnection() opens
 * and reads the reply into it; a Fault reply is thrown as the SoapFault (an IOException with the
 * faultstring).
 */
public abstract class HttpTransportSE {
	/** The service URL. */
	public String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Opens a new connection to url. */
	public abstract ServiceConnection getServiceConnection() throws IOException;

	/**
	 * The request always goes out as text/xml with a SOAPAction header, whatever the envelope
	 * version. The library's HttpTransportSE sends application/soap+xml for a SOAP 1.2 envelope.
	 */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer s = Xml.newSerializer();
		s.setOutput(out, "UTF-8");
		envelope.writeEnvelope(s);
		s.flush();
		byte[] request = out.toByteArray();
		// The connection comes from the abstract getServiceConnection. The library's
		// HttpTransportSE is concrete and opens its own connection.
		ServiceConnection connection = getServiceConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream os = connection.openOutputStream();
			os.write(request);
			os.close();
			InputStream in;
			try {
				in = connection.openInputStream();
			} catch (IOException x) {
				// an HTTP error such as 500 carries the Fault in the error stream
				in = connection.getErrorStream();
				if (in == null)
					throw x;
			}
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				envelope.readEnvelope(parser);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
		if (envelope.result instanceof SoapFault)
			throw (SoapFault) envelope.result;
	}
}
