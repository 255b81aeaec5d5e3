/*
 * Same shape as the response class: ReturnCode, ReturnMessage and a UserContactList, mapped by
 * index for ksoap2 and by annotation for Gson under the same names. Index 2 maps to
 * ListEntityUserContact in every switch.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import com.google.gson.annotations.SerializedName;

public class UserContactListResult implements KvmSerializable{
	
	public static final Class clazz =  UserContactListResult.class;

	public UserContactListResult() {
	}
	
	@SerializedName("ReturnCode")
	private String returnCode;
	@SerializedName("ReturnMessage")
	private String returnMessage;
	@SerializedName("ListEntityUserContact")
	private UserContactList listEntity;
	

	public final int getPropertyCount() {
		return 3;
	}

	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return returnCode;
		case 1:
			return returnMessage;
		case 2:
			return listEntity;
		default:
			break;
		}
		return null;
	}

	public final void setProperty(int index, Object obj) {
		// Null values are skipped and keep the earlier field. Strings go through toString, and
		// index 2 is cast to UserContactList, which throws ClassCastException for any other type.
		if(obj != null){
			switch (index) {
			case 0:
				returnCode = obj.toString();
				break;
			case 1:
				returnMessage = obj.toString();
				break;
			case 2:
				listEntity = (UserContactList)obj;
			default:
				break;
			}
		}
	}

	public final void getPropertyInfo(int index, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "ReturnCode";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "ReturnMessage";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "ListEntityUserContact";
			// The declared type lets ksoap2 decode the nested list, whose own entries are read as
			// UserContact.
			info.type = UserContactList.clazz;
		default:
			break;
		}
	}

	public final UserContactList getListEntity() {
		return listEntity;
	}
}
