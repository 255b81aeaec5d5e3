package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: the request, a method
 * in a namespace and its parameters.
 */
public class SoapObject {
	public final String namespace;
	public final String name;
	public final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * The library also offers addProperty(name, value); only this form exists here.
	 */
	public void addProperty(PropertyInfo property) {
		properties.add(property);
	}
}
