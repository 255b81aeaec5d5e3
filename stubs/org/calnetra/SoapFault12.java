package org.calnetra;

import org.xmltree.dom.Element;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: a SOAP 1.2 Fault
 * whose Reason/Text is read into SoapFault's faultstring.
 */
public class SoapFault12 extends SoapFault {
	public SoapFault12(int version) {
		super(version);
	}

	@Override
	void read(Element fault) {
		Element reason = fault.child("Reason");
		faultstring = reason == null ? null : reason.text("Text");
	}
}
