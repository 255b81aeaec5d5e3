package org.xmlpull.v1;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the pull parser the
 * envelope reads a reply with. It wraps the platform's XmlPullParser (android.util.Xml) and reports
 * its parse errors as an IOException whose cause is the XmlPullParserException.
 */
public class a_2 {
	public final XmlPullParser parser = Xml.newPullParser();

	public a_2(InputStream in) throws IOException {
		try {
			parser.setInput(in, null);
		} catch (XmlPullParserException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	/** Next start or end tag, skipping white space. */
	public int l() throws IOException {
		try {
			return parser.nextTag();
		} catch (XmlPullParserException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	/** Next event. */
	public int next() throws IOException {
		try {
			return parser.next();
		} catch (XmlPullParserException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	/** Current event type. */
	public int i() throws IOException {
		try {
			return parser.getEventType();
		} catch (XmlPullParserException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	/** Namespace of the current tag. */
	public String e() {
		return parser.getNamespace();
	}

	/** Name of the current tag. */
	public String f() {
		return parser.getName();
	}

	/** Fails unless the current event is of this type, namespace and name. */
	public void a(int type, String namespace, String name) throws IOException {
		try {
			parser.require(type, namespace, name);
		} catch (XmlPullParserException x) {
			throw new IOException(x.getMessage(), x);
		}
	}

	public String getAttributeValue(String namespace, String name) {
		return parser.getAttributeValue(namespace, name);
	}
}
