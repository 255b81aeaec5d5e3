package org.ksoap2.serialization;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: one property, a
 * request parameter or a bean property's description.
 */
public class PropertyInfo {
	public static final Class OBJECT_CLASS = Object.class;
	public static final Class STRING_CLASS = String.class;
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class BOOLEAN_CLASS = Boolean.class;

	/** Element name. */
	public String name;
	/** Type: STRING_CLASS, INTEGER_CLASS, BOOLEAN_CLASS, or a class implementing KvmSerializable. */
	public Object type;
	/** Value, for a request parameter. */
	public Object value;

	/**
	 * type stays null; the library starts it as OBJECT_CLASS.
	 */
	public PropertyInfo() {
	}
}
