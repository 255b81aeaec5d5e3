package org.calnetra;

import java.io.IOException;

import org.xmlpull.v1.a_2;
import org.xmltree.dom.Element;
import org.xmltree.dom.Node;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: a SOAP 1.1 Fault read
 * from a reply. It is an IOException whose message is the faultstring.
 */
public class SoapFault extends IOException {
	public String faultcode;
	public String faultstring;
	public String faultactor;
	public Node detail;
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
		faultcode = fault.text("faultcode");
		faultstring = fault.text("faultstring");
		faultactor = fault.text("faultactor");
		detail = fault.child("detail");
	}

	@Override
	public String getMessage() {
		return faultstring;
	}
}
