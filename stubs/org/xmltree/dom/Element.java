package org.xmltree.dom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;
import org.xmlpull.v1.a_2;

/**
 * Stand-in for a class of an outside XML tree library that can't be had: an element with its
 * attributes and children.
 */
public class Element extends Node {
	public String namespace;
	public String name;
	/** Attributes as {namespace, name, value}. */
	public final List<String[]> attributes = new ArrayList<String[]>();

	/** Reads this element from its start tag and stops on its end tag. */
	@Override
	public void parse(a_2 parser) throws IOException {
		XmlPullParser p = parser.parser;
		namespace = p.getNamespace();
		name = p.getName();
		for (int i = 0; i < p.getAttributeCount(); i++)
			attributes.add(new String[] { p.getAttributeNamespace(i), p.getAttributeName(i), p.getAttributeValue(i) });
		parser.next();
		super.parse(parser);
		parser.a(XmlPullParser.END_TAG, namespace, name);
	}

	/** Value of the first attribute of this local name, in any namespace, or null. */
	public String attribute(String localName) {
		for (String[] a : attributes)
			if (a[1].equals(localName))
				return a[2];
		return null;
	}

	@Override
	public void write(XmlSerializer serializer) throws IOException {
		serializer.startTag(namespace, name);
		for (String[] a : attributes)
			serializer.attribute(a[0], a[1], a[2]);
		super.write(serializer);
		serializer.endTag(namespace, name);
	}
}
