package org.xmltree.dom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;
import org.xmlpull.v1.a_2;

/**
 * Stand-in for a class of an outside XML tree library that can't be had: a list of child elements
 * and texts.
 */
public class Node {
	/** Element or String children, in document order. */
	protected final List<Object> children = new ArrayList<Object>();

	/** Reads children from the current event up to the enclosing end tag, and stops on it. */
	public void parse(a_2 parser) throws IOException {
		for (int type = parser.i(); type != XmlPullParser.END_TAG
				&& type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type == XmlPullParser.START_TAG) {
				Element child = new Element();
				child.parse(parser);
				children.add(child);
			} else if (type == XmlPullParser.TEXT) {
				children.add(parser.parser.getText());
			}
		}
	}

	public int getChildCount() {
		return children.size();
	}

	/** The child at index, or null when it is not an element. */
	public Element getElement(int index) {
		Object child = children.get(index);
		return child instanceof Element ? (Element) child : null;
	}

	/** The first child element of this local name, or null. */
	public Element child(String name) {
		for (Object o : children)
			if (o instanceof Element && ((Element) o).name.equals(name))
				return (Element) o;
		return null;
	}

	/** Text of the first child element of this local name, or null. */
	public String text(String name) {
		Element child = child(name);
		return child == null ? null : child.text();
	}

	/** The text children joined. */
	public String text() {
		StringBuilder sb = new StringBuilder();
		for (Object o : children)
			if (o instanceof String)
				sb.append((String) o);
		return sb.toString();
	}

	public void write(XmlSerializer serializer) throws IOException {
		for (Object o : children) {
			if (o instanceof Element)
				((Element) o).write(serializer);
			else
				serializer.text((String) o);
		}
	}
}
