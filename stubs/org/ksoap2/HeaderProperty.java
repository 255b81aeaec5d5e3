package org.ksoap2;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: one HTTP header.
 */
public class HeaderProperty {
	/**
	 * The library keeps key and value private behind getKey and getValue.
	 */
	public final String key;
	public final String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
