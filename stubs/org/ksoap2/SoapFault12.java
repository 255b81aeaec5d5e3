package org.ksoap2;

import org.kxml2.kdom.Element;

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
		// Reads only Reason/Text; the library's SoapFault12 also keeps Code and Detail.
		int reason = fault.indexOf(null, "Reason", 0);
		faultstring = reason < 0 ? null : text(fault.getElement(reason), "Text");
	}
}
