package com.elvitor.protocol;

import java.util.ArrayList;

import org.b.a.g;

import com.elvitor.contact.UserContact;

/**
 * a() always reports 1, while a(int) throws IndexOutOfBoundsException past the list size.
 */
public class UserContactList extends ArrayList<UserContact> implements
		org.b.a.e {

	public static Class clazz = UserContactList.class;

	@Override
	public final int a() {
		return 1;
	}

	@Override
	public final Object a(int index) {

		return get(index);
	}

	@Override
	public final void a(int index, Object value) {
		// Ignores index and appends, so repeated calls add duplicates.
		if (value != null) {
			add((UserContact) value);
		}
	}

	@Override
	public final void a(int index, g property) {
		property.h = "Mod_UserContact";
		property.l = UserContact.clazz;
	}

	public final ArrayList<UserContact> getContacts() {
		return this;
	}
}
