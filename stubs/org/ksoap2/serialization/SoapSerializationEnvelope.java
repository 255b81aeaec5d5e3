package org.ksoap2.serialization;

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
 * the request bodyOut, and reads the reply's first Body element into bodyIn: an instance of the
 * class registered for its name, filled through the bean's getPropertyInfo descriptions; else its
 * text, or a LinkedHashMap of its children when it has child elements. A Fault is left in result
 * (bodyIn stays null) for the transport to throw.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/** The request, a SoapObject. */
	public Object bodyOut;
	/** .NET style: the method element and its parameters in the call's namespace. */
	public boolean dotNet;
	/** The reply. */
	public Object bodyIn;
	private final Map<String, Class> classes = new HashMap<String, Class>();

	/** Reads an element of this name into an instance of c. */
	public void addMapping(String namespace, String name, Class c) {
		// The namespace is ignored, so a name maps to the same class in every namespace. The
		// library keys its mappings by namespace and name.
		classes.put(name, c);
	}

	@Override
	public void writeBody(XmlSerializer s) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		String ns = dotNet ? request.namespace : "";
		if (dotNet)
			s.setPrefix("", request.namespace);
		s.startTag(request.namespace, request.name);
		for (PropertyInfo property : request.properties) {
			s.startTag(ns, property.name);
			if (property.value == null)
				s.attribute(xsiNamespace, "nil", "true");
			else
				s.text(property.value.toString());
			s.endTag(ns, property.name);
		}
		s.endTag(request.namespace, request.name);
	}

	@Override
	public void readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		// A Fault here stays in result with bodyIn left null, whereas the library's envelope
		// stores the parsed Fault in bodyIn.
		result = null;
		super.readBody(parser);
		bodyIn = null;
		if (result instanceof Node) {
			Node body = (Node) result;
			for (int i = 0; i < body.getChildCount(); i++)
				if (body.getElement(i) != null) {
					bodyIn = read(body.getElement(i), null);
					break;
				}
		}
	}

	private Object read(Element el, Object type) throws IOException {
		if ("true".equals(el.getAttributeValue(null, "nil")))
			return null;
		if (type == null || type == PropertyInfo.OBJECT_CLASS)
			type = classes.get(el.getName());
		if (type == PropertyInfo.INTEGER_CLASS)
			return Integer.valueOf(text(el).trim());
		if (type == PropertyInfo.BOOLEAN_CLASS)
			return parseBoolean(text(el));
		if (type instanceof Class && KvmSerializable.class.isAssignableFrom((Class) type))
			return fill((Class) type, el);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; type == null && i < el.getChildCount(); i++)
			if (el.getElement(i) != null)
				map.put(el.getElement(i).getName(), read(el.getElement(i), null));
		// An unmapped element gives a String or a LinkedHashMap here, whereas the library gives a
		// SoapPrimitive or a SoapObject.
		return map.isEmpty() ? text(el) : map;
	}

	private KvmSerializable fill(Class c, Element el) throws IOException {
		KvmSerializable bean;
		try {
			bean = (KvmSerializable) c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException x) {
			throw new IOException("cannot make " + c.getName(), x);
		}
		PropertyInfo property = new PropertyInfo();
		bean.getPropertyInfo(0, property);
		for (int i = 0, n = 0; i < el.getChildCount(); i++) {
			Element child = el.getElement(i);
			if (child == null)
				continue;
			if (bean instanceof List) {
				bean.setProperty(n++, read(child, property.type));
				continue;
			}
			for (int k = 0; k < bean.getPropertyCount(); k++) {
				PropertyInfo described = new PropertyInfo();
				bean.getPropertyInfo(k, described);
				if (child.getName().equals(described.name)) {
					bean.setProperty(k, read(child, described.type));
					break;
				}
			}
		}
		return bean;
	}

	/** The element's text children joined (the parse gives an entity apart from the text around it). */
	public static String text(Element el) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < el.getChildCount(); i++)
			if (el.getText(i) != null)
				sb.append(el.getText(i));
		return sb.toString();
	}
}
