package com.elvitor.contact;

public final class ValueEntry {

	public int code = 0;
	public String label;
	public String value;
	
	public ValueEntry() {
		super();
	}
	
	public ValueEntry(int id,String label,String value){
		this.code = id;
		this.label = label;
		this.value = value;
	}
}
