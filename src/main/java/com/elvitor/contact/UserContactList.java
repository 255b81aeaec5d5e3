package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.b.a.e;
import org.b.a.g;

/**
 * 用户联系人列表。
 * */
public class UserContactList extends ArrayList<UserContact> implements Serializable,e{
	
	public static Class clazz = UserContactList.class;

	public final void addUserContact(UserContact uc){
		this.add(uc);
	}
	

	public final int a() {
		return this.size()!=0?this.size():1;
	}

	public final Object a(int index) {
		return this.size()!=0?this.get(index):null;
	}

	public final void a(int index, Object arg) {
		if(arg != null)
			this.add((UserContact) arg);
	}

	public final void a(int index, g info) {
		info.h = "Mod_UserContact";
		info.l = UserContact.clazz;
	}

}
