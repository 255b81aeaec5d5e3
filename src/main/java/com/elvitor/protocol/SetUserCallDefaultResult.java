package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class SetUserCallDefaultResult implements e{
	
	public static final Class clazz =  SetUserCallDefaultResult.class;

	public SetUserCallDefaultResult() {
	}

	private SetUserCallDefaultBean result;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return result;
	}

	public final void a(int index, Object obj) {
		if(obj != null){
			this.result = ((SetUserCallDefaultBean)obj);
		}
		
	}

	public final void a(int index, g info) {
		info.h = "SetUserCallDefaultResult";
		info.l = SetUserCallDefaultBean.class;
	}

	public final SetUserCallDefaultBean getResult() {
		return result;
	}
}
