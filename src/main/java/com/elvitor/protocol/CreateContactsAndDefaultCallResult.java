package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class CreateContactsAndDefaultCallResult implements e{
	
	public static Class clazz = CreateContactsAndDefaultCallResult.class;

	public CreateContactsAndDefaultCallResult() {}

	public final int a() {
		return 1;
	}

	private String value;

	public final Object a(int index) {
		return value;
	}

	public final void a(int index, Object arg) {
		if (arg != null) {
			this.value = arg.toString();
		}
	}

	public final void a(int index, g info) {
		info.h = "CreateContactsAndDefauleCallResult";
		info.l = g.b;
	}

	public final String getValue() {
		return value;
	}
}
