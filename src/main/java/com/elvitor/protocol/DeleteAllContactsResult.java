package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class DeleteAllContactsResult implements e{
	
	public static final Class clazz =  DeleteAllContactsResult.class;

	public DeleteAllContactsResult() {
	}

	private DeleteAllContactsBean result;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return result;
	}

	public final void a(int index, Object obj) {
		this.result = ((DeleteAllContactsBean)obj);
		
	}

	public final void a(int index, g info) {
		info.l = DeleteAllContactsBean.clazz;
		info.h = "DeleteAllContactsResult";
	}

	public final DeleteAllContactsBean getResult() {
		return result;
	}
}
