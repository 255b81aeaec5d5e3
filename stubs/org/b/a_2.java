package org.b;

/**
 * Stand-in for a class of an outside SOAP client library that can't be had: one HTTP header.
 */
public class a_2 {
	public final String key;
	public final String value;

	public a_2(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
