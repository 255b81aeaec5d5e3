package org.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the request, a method
 * in a namespace and its parameters.
 */
public class h {
	public final String namespace;
	public final String name;
	public final List<g> properties = new ArrayList<g>();

	public h(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a parameter. */
	public void a(g property) {
		properties.add(property);
	}
}
