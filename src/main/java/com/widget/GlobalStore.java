package com.widget;

/**
 * 
 * GlobalStore 类.
 * 
 */
public final class GlobalStore {

	private static GlobalStore instance;
	
	/**
	 * A single slot. Each setValue overwrites the previous value, and it is null until first set.
	 */
	private Object value;
	
	/**
	 * 描述: 单例实例创建构造方法.
	 * @return GlobalStore
	 */
	public final static GlobalStore getInstance(){
		if(instance==null)
			instance = new GlobalStore();
		return instance;
	}
	
	/**
	 * 描述：保存数据.
	 *
	 * @param value 值
	 */
	public final void setValue(Object value){
		this.value = value;
	}
	
	/**
	 * 描述：得到保存的值.
	 *
	 * @return Value
	 */
	public final Object getValue(){
		return value;
	}
	
}
