package org.ksoap2;

import java.io.IOException;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: a SOAP 1.1 Fault read
 * from a reply. It is an IOException whose message is the faultstring.
 */
public class SoapFault extends IOException {
	public String faultstring;
	public final int version;

	public SoapFault(int version) {
		this.version = version;
	}

	/** Reads the Fault element from its start tag and stops on the end tag that encloses it. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		Node body = new Node();
		body.parse(parser);
		read(body.getElement(0));
	}

	/**
	 * Reads only faultstring; the library's SoapFault also fills faultcode, faultactor and detail.
	 */
	void read(Element fault) {
		faultstring = text(fault, "faultstring");
	}

	/** Text of the first child element of this local name, or null. */
	static String text(Element parent, String name) {
		int index = parent.indexOf(null, name, 0);
		if (index < 0)
			return null;
		return SoapSerializationEnvelope.text(parent.getElement(index));
	}

	@Override
	public String getMessage() {
		return faultstring;
	}
}
