/*
 * Holds a generic call result as three strings, a return code, a message and a value, exchanged
 * with ksoap2 by index. There are no named getters, so callers read it through getProperty.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Indices 0 to 2 map to the same fields in the getter, setter and getPropertyInfo;
 * getPropertyCount() must return their count, 3.
 */
public class ReturnResult implements KvmSerializable{//返回的结果
	public static final Class clazz=ReturnResult.class;
	private String returnCode;
	private String returnMessage;
	private String reValue;
	
	
	@Override
	public final int getPropertyCount() {
		return 3;
	}

	@Override
	public final Object getProperty(int index) {
		
		switch(index){
			case 0:	return returnCode;
			case 1: return returnMessage;
			case 2: return reValue;
		}
		// Reached for any index outside 0 to 2.
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Null is ignored, so an earlier value survives; everything else is stored via toString().
		if (value != null) {
			switch(index){
				case 0:	returnCode=value.toString();break;
				case 1: returnMessage=value.toString();break;
				case 2: reValue=value.toString();break;
			}
		}
		
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {
		// Unknown indices leave property unchanged.
		switch(index){
		case 0 :
			property.name = "ReturnCode" ;
			property.type = PropertyInfo.STRING_CLASS ;
			break ;
		case 1 :
			property.name = "ReturnMessage" ;
			property.type = PropertyInfo.STRING_CLASS ;
			break ;
		case 2 :
			property.name = "ReValue" ;
			property.type = PropertyInfo.STRING_CLASS ;
			break ;
		}
		
	}

}
