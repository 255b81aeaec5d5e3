package org.b.a;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: one property, a
 * request parameter or a bean property's description.
 */
public class g {
	public static final Class a = Object.class;
	public static final Class b = String.class;
	public static final Class c = Integer.class;
	public static final Class e = Boolean.class;

	/** Element name. */
	public String h;
	/** Type: b, c, e, or a class implementing org.b.a.e. */
	public Object l;
	/** Value, for a request parameter. */
	public Object k;

	public g() {
	}
}
