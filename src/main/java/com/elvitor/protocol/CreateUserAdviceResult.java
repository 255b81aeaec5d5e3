package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class CreateUserAdviceResult implements e{
	
	public static final Class clazz =  CreateUserAdviceResult.class;

	public CreateUserAdviceResult() {
	}

	private CreateUserAdviceBean result;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return result;
	}

	public final void a(int index, Object obj) {
		this.result = ((CreateUserAdviceBean)obj);
		
	}

	public final void a(int index, g info) {
		info.l = CreateUserAdviceBean.clazz;
		info.h = "CreateUserAdviceResult";
	}

	public final CreateUserAdviceBean getResult() {
		return result;
	}
}
