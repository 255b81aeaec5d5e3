package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class UpdateContactsAndDefaultCallResult implements e {
	
	public static final Class clazz =  UpdateContactsAndDefaultCallResult.class;

	public UpdateContactsAndDefaultCallResult(){}
	
	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return value;
	}
	
	String value;

	public final void a(int index, Object obj) {
		if (obj != null) {
			this.value = obj.toString();
		}
	}

	public final void a(int index, g info) {
		info.h = "UpdateContactsAndDefauleCallResult";
		info.l = g.b;
	}

	public final String getValue() {
		return value;
	}
}
