/*
 * ScrollView that turns off over-scroll effects. setOverScrollMode exists only from API level 9,
 * which is why the version is checked.
 */
package com.elvitor.lorvovex.update;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class Myscollview extends ScrollView{

	public Myscollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD)
			super.setOverScrollMode(OVER_SCROLL_NEVER);
	}

}
