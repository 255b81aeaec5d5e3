package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class CreateUserAdviceBean implements e{
	
	public static final Class clazz =  CreateUserAdviceBean.class;
	
	public CreateUserAdviceBean() {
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
			return tObj;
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
				tObj = obj.toString();
			default:
				break;
			}
		}
	}

	private String returnMessage;
	private String tObj;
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
			info.h = "T_obj";
			info.l = g.b;
		default:
			break;
		}
	}

	public final String getReturnCode() {
		return returnCode;
	}

	public final String getReturnMessage() {
		return returnMessage;
	}
}
