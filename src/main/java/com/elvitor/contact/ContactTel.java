/*
 * Holds one phone entry (number, info text, contact type) that travels both through ksoap2 SOAP
 * mapping, via the index-based property methods, and through Gson, via the field annotations.
 * Indexes 0, 1 and 2 map to PhoneNum, Info and ContactType in getProperty, setProperty and
 * getPropertyInfo, so all three switches must change together. The getters hand out a single space
 * instead of null.
 */
package com.elvitor.contact;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import com.google.gson.annotations.SerializedName;

public class ContactTel implements Serializable,KvmSerializable{
	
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
	
	public final int getPropertyCount() {
		return 3;
	}

	public final Object getProperty(int index) {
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

	/**
	 * Null values are skipped, so a missing element in a response leaves the field's earlier
	 * value, for example the empty default of info.
	 */
	public final void setProperty(int index, Object obj) {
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

	public final void getPropertyInfo(int index, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "PhoneNum";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "Info";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "ContactType";
			info.type = PropertyInfo.STRING_CLASS;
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
