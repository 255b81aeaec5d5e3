/*
 * Lets ksoap2 read and write a list of UserContact entries, each as a Mod_UserContact element.
 * setProperty and addUserContact both append, and the index is ignored.
 */
package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 用户联系人列表。
 * */
public class UserContactList extends ArrayList<UserContact> implements Serializable,KvmSerializable{
	
	public static Class clazz = UserContactList.class;

	public final void addUserContact(UserContact uc){
		this.add(uc);
	}
	

	/**
	 * An empty list reports one property whose value is null, so ksoap2 still has one slot to
	 * write; two contacts report two.
	 */
	public final int getPropertyCount() {
		return this.size()!=0?this.size():1;
	}

	public final Object getProperty(int index) {
		return this.size()!=0?this.get(index):null;
	}

	public final void setProperty(int index, Object arg) {
		if(arg != null)
			this.add((UserContact) arg);
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		info.name = "Mod_UserContact";
		info.type = UserContact.clazz;
	}

}
