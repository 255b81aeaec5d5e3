package com.elvitor.contact;

import java.io.Serializable;
import java.util.ArrayList;

import org.b.a.e;
import org.b.a.g;

import com.google.gson.annotations.SerializedName;

public class UserContact implements Serializable,e{
	
	public static Class clazz = UserContact.class;
	@SerializedName("Name")
	private String name;
	@SerializedName("Tel")
	private ContactTelList tel = new ContactTelList();

	public UserContact() {
		super();
	}

	public final int a() {
		return 2;
	}

	public final Object a(int index) {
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

	public final void a(int index, Object obj) {
		if(obj != null){
			switch (index) {
			case 0:
				name = obj.toString();
				break;
			case 1:
				tel = (ContactTelList) obj;
			default:
				break;
			}
		}
	}

	public final void a(int index, g info) {
		switch (index) {
		case 0:
			info.h = "Name";
			info.l = g.b;
			break;
		case 1:
			info.h = "Tel";
			info.l = ContactTelList.clazz;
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

	public final String getName() {
		return name!=null?name:" ";
	}

	public final ArrayList<ContactTel> getTel() {
		return tel!=null?tel:null;
	}
}
