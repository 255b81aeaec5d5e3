package com.elvitor.protocol;

import org.b.a.g;

/**
 * Indices 0 to 2 map to the same fields in all three a(...) overloads; a() must return their
 * count, 3.
 */
public class ReturnResult implements org.b.a.e{//返回的结果
	public static final Class clazz=ReturnResult.class;
	private String returnCode;
	private String returnMessage;
	private String reValue;
	
	
	@Override
	public final int a() {
		return 3;
	}

	@Override
	public final Object a(int index) {
		
		switch(index){
			case 0:	return returnCode;
			case 1: return returnMessage;
			case 2: return reValue;
		}
		return null;
	}

	@Override
	public final void a(int index, Object value) {
		if (value != null) {
			switch(index){
				case 0:	returnCode=value.toString();break;
				case 1: returnMessage=value.toString();break;
				case 2: reValue=value.toString();break;
			}
		}
		
	}

	@Override
	public final void a(int index, g property) {
		switch(index){
		case 0 :
			property.h = "ReturnCode" ;
			property.l = g.b ;
			break ;
		case 1 :
			property.h = "ReturnMessage" ;
			property.l = g.b ;
			break ;
		case 2 :
			property.h = "ReValue" ;
			property.l = g.b ;
			break ;
		}
		
	}

}
