package org.calnetra;

import org.xmltree.dom.Element;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: a SOAP 1.2 Fault
 * (Code/Value, Reason/Text, Role, Detail) read into SoapFault's fields.
 */
public class SoapFault12 extends SoapFault {
	public SoapFault12(int version) {
		super(version);
	}

	@Override
	void read(Element fault) {
		Element code = fault.child("Code"), reason = fault.child("Reason");
		faultcode = code == null ? null : code.text("Value");
		faultstring = reason == null ? null : reason.text("Text");
		faultactor = fault.text("Role");
		detail = fault.child("Detail");
	}
}
