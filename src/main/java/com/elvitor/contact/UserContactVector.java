package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.b.a.e;
import org.b.a.g;

public class UserContactVector extends ArrayList<UserContact> implements Serializable,e{
	
	public static Class clazz =  UserContactVector.class;

	public final int a() {
		return size();
	}

	public final Object a(int index) {
		return this.get(index);
	}

	public final void a(int index, Object arg) {
		if(arg != null)
			this.add(((UserContact) arg));
	}

	public final void a(int index, g info) {
		info.h = "Mod_UserContact";
		info.l = UserContact.clazz;
	}
}
