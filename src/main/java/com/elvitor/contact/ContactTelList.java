/*
 * Lets ksoap2 read and write a list of ContactTel entries, each as a Mod_ContactTel element.
 * Incoming entries are appended in arrival order, whatever index ksoap2 passes.
 */
package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ContactTelList extends ArrayList<ContactTel> implements Serializable,KvmSerializable{
	
	public static Class clazz = ContactTelList.class;

	public ContactTelList() {
		super();
	}

	/**
	 * An empty list still reports one property, which getProperty returns as null; a list of three
	 * reports three.
	 */
	public final int getPropertyCount() {
		return size()!=0?size():1;
	}

	public final Object getProperty(int index) {
		return size()!=0?this.get(index):null;
	}

	public final void setProperty(int index, Object arg) {
		if(arg != null)
			this.add((ContactTel) arg);
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "Mod_ContactTel";
		info.type = ContactTel.clazz;
	}

}
