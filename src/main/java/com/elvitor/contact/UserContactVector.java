/*
 * Another ksoap2 list of UserContact entries, each named Mod_UserContact, but without the empty
 * placeholder: its property count is its size.
 */
package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UserContactVector extends ArrayList<UserContact> implements Serializable,KvmSerializable{
	
	public static Class clazz =  UserContactVector.class;

	/**
	 * An empty vector has zero properties, and getProperty passes the index straight to get, which
	 * throws outside 0 to size-1.
	 */
	public final int getPropertyCount() {
		return size();
	}

	public final Object getProperty(int index) {
		return this.get(index);
	}

	public final void setProperty(int index, Object arg) {
		if(arg != null)
			this.add(((UserContact) arg));
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "Mod_UserContact";
		info.type = UserContact.clazz;
	}
}
