package org.b.a;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the envelope. It writes
 * the request b, and reads the reply's first Body element into a: an instance of the class
 * registered for its name, filled through the bean's a(int, g) descriptions; else its text, or a
 * LinkedHashMap of its children when it has child elements. A Fault is left in result (a stays
 * null) for the transport to throw.
 */
public class j extends SoapEnvelope {
	/** The request, an org.b.a.h. */
	public Object b;
	/** .NET style: the method element and its parameters in the call's namespace. */
	public boolean p;
	/** The reply. */
	public Object a;
	private final Map<String, Class> classes = new HashMap<String, Class>();

	/** Reads an element of this name into an instance of c. */
	public void a(String namespace, String name, Class c) {
		classes.put(name, c);
	}

	@Override
	public void writeBody(XmlSerializer s) throws IOException {
		h request = (h) b;
		String ns = p ? request.namespace : "";
		if (p)
			s.setPrefix("", request.namespace);
		s.startTag(request.namespace, request.name);
		for (g property : request.properties) {
			s.startTag(ns, property.h);
			if (property.k == null)
				s.attribute(xsiNamespace, "nil", "true");
			else
				s.text(property.k.toString());
			s.endTag(ns, property.h);
		}
		s.endTag(request.namespace, request.name);
	}

	@Override
	public void readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		result = null;
		super.readBody(parser);
		a = null;
		if (result instanceof Node) {
			Node body = (Node) result;
			for (int i = 0; i < body.getChildCount(); i++)
				if (body.getElement(i) != null) {
					a = read(body.getElement(i), null);
					break;
				}
		}
	}

	private Object read(Element el, Object type) throws IOException {
		if ("true".equals(el.getAttributeValue(null, "nil")))
			return null;
		if (type == null || type == g.a)
			type = classes.get(el.getName());
		if (type == g.c)
			return Integer.valueOf(text(el).trim());
		if (type == g.e)
			return parseBoolean(text(el));
		if (type instanceof Class && e.class.isAssignableFrom((Class) type))
			return fill((Class) type, el);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; type == null && i < el.getChildCount(); i++)
			if (el.getElement(i) != null)
				map.put(el.getElement(i).getName(), read(el.getElement(i), null));
		return map.isEmpty() ? text(el) : map;
	}

	private e fill(Class c, Element el) throws IOException {
		e bean;
		try {
			bean = (e) c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException x) {
			throw new IOException("cannot make " + c.getName(), x);
		}
		g property = new g();
		bean.a(0, property);
		for (int i = 0, n = 0; i < el.getChildCount(); i++) {
			Element child = el.getElement(i);
			if (child == null)
				continue;
			if (bean instanceof List) {
				bean.a(n++, read(child, property.l));
				continue;
			}
			for (int k = 0; k < bean.a(); k++) {
				g described = new g();
				bean.a(k, described);
				if (child.getName().equals(described.h)) {
					bean.a(k, read(child, described.l));
					break;
				}
			}
		}
		return bean;
	}

	/** The element's text children joined (the parse gives an entity apart from the text around it). */
	static String text(Element el) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < el.getChildCount(); i++)
			if (el.getText(i) != null)
				sb.append(el.getText(i));
		return sb.toString();
	}
}
