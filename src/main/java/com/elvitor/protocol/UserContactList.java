/*
 * An ArrayList of UserContact that ksoap2 fills by appending each Mod_UserContact element, typed
 * by UserContact.clazz.
 */
package com.elvitor.protocol;

import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import com.elvitor.contact.UserContact;

/**
 * getPropertyCount() always reports 1, while getProperty(int) throws IndexOutOfBoundsException past
 * the list size.
 */
public class UserContactList extends ArrayList<UserContact> implements
		KvmSerializable {

	public static Class clazz = UserContactList.class;

	@Override
	public final int getPropertyCount() {
		return 1;
	}

	@Override
	public final Object getProperty(int index) {

		return get(index);
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Ignores index and appends. Null is skipped, and a value that is not a UserContact throws
		// ClassCastException.
		if (value != null) {
			add((UserContact) value);
		}
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		property.name = "Mod_UserContact";
		property.type = UserContact.clazz;
	}

	/**
	 * Returns this list itself, so changes made through the result alter it.
	 */
	public final ArrayList<UserContact> getContacts() {
		return this;
	}
}
