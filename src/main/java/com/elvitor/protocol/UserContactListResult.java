package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

import com.google.gson.annotations.SerializedName;

public class UserContactListResult implements e{
	
	public static final Class clazz =  UserContactListResult.class;

	public UserContactListResult() {
	}
	
	@SerializedName("ReturnCode")
	private String returnCode;
	@SerializedName("ReturnMessage")
	private String returnMessage;
	@SerializedName("ListEntityUserContact")
	private UserContactList listEntity;
	

	public final int a() {
		return 3;
	}

	public final Object a(int index) {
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

	public final void a(int index, Object obj) {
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

	public final void a(int index, g info) {
		switch (index) {
		case 0:
			info.h = "ReturnCode";
			info.l = g.b;
			break;
		case 1:
			info.h = "ReturnMessage";
			info.l = g.b;
			break;
		case 2:
			info.h = "ListEntityUserContact";
			info.l = UserContactList.clazz;
		default:
			break;
		}
	}

	public final UserContactList getListEntity() {
		return listEntity;
	}
}
