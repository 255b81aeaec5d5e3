package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class DeleteAllContactsBean implements e{
	
	public static final Class clazz =  DeleteAllContactsBean.class;
	
	public DeleteAllContactsBean() {
	}
	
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
			return reValue;
		default:
			break;
		}
		return null;
	}

	private String returnCode;
	public final void a(int index, Object obj) {
		if (obj != null) {
			switch (index) {
			case 0:
				returnCode = obj.toString();
				break;
			case 1:
				returnMessage = obj.toString();
				break;
			case 2:
				reValue = obj.toString();
			default:
				break;
			}
		}
	}

	private String returnMessage;
	private String reValue;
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
			info.h = "ReValue";
			info.l = g.b;
		default:
			break;
		}
	}

	public final String getReturnCode() {
		return returnCode;
	}
}
