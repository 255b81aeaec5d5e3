/*
 * Mutable holder tying a numeric code to a display label and a value string; code starts at 0.
 */
package com.elvitor.contact;

public final class ValueEntry {

	public int code = 0;
	public String label;
	public String value;
	
	public ValueEntry() {
		super();
	}
	
	public ValueEntry(int code,String label,String value){
		this.code = code;
		this.label = label;
		this.value = value;
	}
}
