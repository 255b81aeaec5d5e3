package com.elvitor.protocol;

import java.util.ArrayList;

import org.b.a.g;

/**
 * 字符串列表
 */

public final class StringList extends ArrayList<String> implements
		org.b.a.e {

	/**
	 * Count equals size(), so it grows as the setter appends; the index is ignored on write.
	 */
	@Override
	public final int a() {
		return size();
	}

	@Override
	public final Object a(int index) {

		return get(index);
	}

	@Override
	public final void a(int index, Object value) {
		if (value != null) {
			add(value.toString());
		}
	}

	@Override
	public final void a(int index, g property) {
		property.h = "string";
		property.l = g.b;
	}

}
