package com.elvitor.protocol;

import org.b.a.e;
import org.b.a.g;

public class CheckTelAndCodeResult implements e{
	
	public static final Class clazz =  CheckTelAndCodeResult.class;

	public CheckTelAndCodeResult() {
	}

	private CheckTelAndCodeBean result;

	public final int a() {
		return 1;
	}

	public final Object a(int index) {
		return result;
	}

	public final void a(int index, Object obj) {
		this.result = ((CheckTelAndCodeBean)obj);
		
	}

	public final void a(int index, g info) {
		info.l = CheckTelAndCodeBean.clazz;
		info.h = "CheckTelAndCodeResult";
	}

	public final CheckTelAndCodeBean getResult() {
		return result;
	}
}
