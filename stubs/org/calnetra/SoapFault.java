package org.calnetra;

import java.io.IOException;

import org.xmlpull.v1.a_2;
import org.xmltree.dom.Element;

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

	/** Reads the Fault element from its start tag and stops on the next tag after it. */
	public void parse(a_2 parser) throws IOException {
		Element fault = new Element();
		fault.parse(parser);
		parser.l();
		read(fault);
	}

	void read(Element fault) {
		faultstring = fault.text("faultstring");
	}

	@Override
	public String getMessage() {
		return faultstring;
	}
}
