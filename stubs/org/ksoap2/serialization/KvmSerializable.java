package org.ksoap2.serialization;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: a bean that the
 * envelope fills from a reply, one property per index.
 */
public interface KvmSerializable {
	/**
	 * The library's getPropertyInfo also takes a Hashtable argument, which this interface drops.
	 */
	int getPropertyCount();

	Object getProperty(int index);

	void setProperty(int index, Object value);

	/** Describes property index: its element name and type. */
	void getPropertyInfo(int index, PropertyInfo info);
}
