package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class DeleteContactsResult implements e{
	
	public static final Class clazz =  DeleteContactsResult.class;

	public DeleteContactsResult() {
	}

	private ReturnResult result;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return result;
	}

	public final void a(int index, Object obj) {
		this.result = ((ReturnResult)obj);
		
	}

	public final void a(int index, g info) {
		info.l = ReturnResult.clazz;
		info.h = "DeleteContactsResult";
	}

	public final ReturnResult getResult() {
		return result;
	}
}
