package com.elvitor.contact;

import java.io.Serializable;

import org.b.a.e;
import org.b.a.g;

import com.google.gson.annotations.SerializedName;

public class ContactTel implements Serializable,e{
	
	public static Class clazz = ContactTel.class;

	@SerializedName("PhoneNum")
	private String phoneNum;
	@SerializedName("Info")
	private String info = "";
	
	@SerializedName("ContactType")
	private String contactType;

	public ContactTel(){
		super();
	}
	
	public final int a() {
		return 3;
	}

	public final Object a(int index) {
		switch (index) {
		case 0:
			return phoneNum;
		case 1:
			return info;
		case 2:
			return contactType;
		default:
			break;
		}
		return null;
	}

	public final void a(int index, Object obj) {
		if(obj != null){
			switch (index) {
			case 0:
				phoneNum = obj.toString();
				break;
			case 1:
				info = obj.toString();
				break;
			case 2:
				contactType = obj.toString();
			default:
				break;
			}
		}
	}

	public final void a(int index, g info) {
		switch (index) {
		case 0:
			info.h = "PhoneNum";
			info.l = g.b;
			break;
		case 1:
			info.h = "Info";
			info.l = g.b;
			break;
		case 2:
			info.h = "ContactType";
			info.l = g.b;
		default:
			break;
		}
	}

	public final void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public final String getPhoneNum() {
		return phoneNum!=null?phoneNum:" ";
	}

	public final void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public final String getInfo() {
		return info!=null?info:" ";
	}

	public final String getContactType() {
		return contactType!=null?contactType:" ";
	}
}
