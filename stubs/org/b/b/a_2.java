package org.b.b;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.b.a.j;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the HTTP transport.
 * a(soapAction, envelope) posts the envelope through the connection a() opens and reads the reply
 * into it; a Fault reply is thrown as the SoapFault (an IOException with the faultstring).
 */
public abstract class a_2 {
	/** The service URL. */
	public String d;

	public a_2(String url) {
		d = url;
	}

	/** Opens a new connection to d. */
	public abstract d a() throws IOException;

	public void a(String soapAction, j envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer s = Xml.newSerializer();
		s.setOutput(out, "UTF-8");
		envelope.writeEnvelope(s);
		s.flush();
		byte[] request = out.toByteArray();
		d connection = a();
		try {
			connection.a("POST");
			connection.a("Content-Type", "text/xml;charset=utf-8");
			connection.a("SOAPAction", "\"" + soapAction + "\"");
			connection.a(request.length);
			OutputStream os = connection.b();
			os.write(request);
			os.close();
			InputStream in;
			try {
				in = connection.c();
			} catch (IOException x) {
				// an HTTP error such as 500 carries the Fault in the error stream
				in = connection.d();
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
			connection.a();
		}
		if (envelope.result instanceof SoapFault)
			throw (SoapFault) envelope.result;
	}
}
