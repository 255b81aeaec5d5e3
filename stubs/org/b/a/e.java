package org.b.a;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: a bean that the
 * envelope fills from a reply, one property per index.
 */
public interface e {
	/** Number of properties. */
	int a();

	/** Value of property index. */
	Object a(int index);

	/** Sets property index. */
	void a(int index, Object value);

	/** Describes property index: its element name (h) and type (l). */
	void a(int index, g property);
}
