package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.b.a.e;
import org.b.a.g;

public class ContactTelList extends ArrayList<ContactTel> implements Serializable,e{
	
	public static Class clazz = ContactTelList.class;

	public ContactTelList() {
		super();
	}

	public final int a() {
		return size()!=0?size():1;
	}

	public final Object a(int index) {
		return size()!=0?this.get(index):null;
	}

	public final void a(int index, Object arg) {
		if(arg != null)
			this.add((ContactTel) arg);
	}

	public final void a(int index, g info) {
		info.h = "Mod_ContactTel";
		info.l = ContactTel.clazz;
	}

}
