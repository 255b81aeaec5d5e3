package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class UpdatePwdResult implements e{
	
	public static final Class clazz =  UpdatePwdResult.class;

	public UpdatePwdResult() {
	}

	UpdatePwdBean result;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return result;
	}

	public final void a(int index, Object obj) {
		if(obj != null){
			this.result = ((UpdatePwdBean)obj);
		}
		
	}

	public final void a(int index, g info) {
		info.h = "UpdatePwdResult";
		info.l = UpdatePwdBean.clazz;
	}

	public final UpdatePwdBean getResult() {
		return result;
	}
}
