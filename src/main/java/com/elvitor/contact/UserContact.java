/*
 * One contact: a name plus its list of ContactTel numbers, mapped for ksoap2 through the indexed
 * property methods (0 is Name, 1 is Tel) and for Gson through the field annotations. The Tel list
 * starts empty, so addTel works on a fresh object.
 */
package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import com.google.gson.annotations.SerializedName;

public class UserContact implements Serializable,KvmSerializable{
	
	public static Class clazz = UserContact.class;
	@SerializedName("Name")
	private String name;
	@SerializedName("Tel")
	private ContactTelList tel = new ContactTelList();

	public UserContact() {
		super();
	}

	public final int getPropertyCount() {
		return 2;
	}

	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return name;
		case 1:
			return tel;
		default:
			break;
		}
		return null;
	}

	public final void setProperty(int index, Object obj) {
		if(obj != null){
			switch (index) {
			case 0:
				name = obj.toString();
				break;
			case 1:
				// Replaces the whole list with the decoded ContactTelList rather than merging, so
				// numbers added earlier through addTel are dropped.
				tel = (ContactTelList) obj;
			default:
				break;
			}
		}
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Name";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "Tel";
			info.type = ContactTelList.clazz;
		default:
			break;
		}
	}

	public final void addTel(ContactTel tel){
		this.tel.add(tel);
	}

	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * A null name reads back as a single space.
	 */
	public final String getName() {
		return name!=null?name:" ";
	}

	public final ArrayList<ContactTel> getTel() {
		return tel!=null?tel:null;
	}
}
