/*
 * Keeps one shared Toast and reuses it for every message, so a new text replaces the one on screen
 * instead of queuing behind it. makeText creates or updates the toast, and show displays it. On
 * releases before Ice Cream Sandwich, show works through the toast's internal mTN object, found by
 * reflection, and hides it again after duration milliseconds.
 */
package com.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ToastCompat {
	
	private static Toast toast = null;
	private static int duration;
    private static Handler handler;
	static Method showMethod, hideMethod;
	private static Field tnField;    
	static Object tnObject;  
	private static ToastCompat instance = null;
	
	public static int longDuration = 5000;
	public static int shortDuration = 3000;

	/**
	 * 描述：获取消息的单例.
	 * @param context 上下文
	 * @param message 消息
	 * @param duration 间隔
	 * @return ToastCompat
	 */
	public final static ToastCompat makeText(Context context, String message, int duration) {

		if (toast == null) {
			// The Handler binds to the thread of the first makeText call, which must have a
			// Looper; hide tasks are later posted to that thread.
			handler = new Handler();
			ToastCompat.duration = duration;
			toast = Toast.makeText(context, message, duration);

			try {
				tnField = toast.getClass().getDeclaredField("mTN");
				tnField.setAccessible(true);
				tnObject = tnField.get(toast);
				showMethod = tnObject.getClass().getDeclaredMethod("show");
				hideMethod = tnObject.getClass().getDeclaredMethod("hide");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 低版本先隐藏当前显示的消息
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Cancels any pending hide so it cannot close the new text early, then hides the
				// toast currently shown.
				handler.removeCallbacks(hideTask);
				try {
					hideMethod.invoke(tnObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			toast.setText(message);
			toast.setDuration(duration);
			ToastCompat.duration = duration;
		}
		if(instance==null) instance = new ToastCompat();
		return instance;
	}

	/**
	 * 描述：Task显示消息.
	 */
	private static Runnable showTask = new ShowToastTask();

	/**
	 * 描述：Task隐藏消息.
	 */
	private static Runnable hideTask = new HideToastTask();

	public final static void show() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (toast != null)
				toast.show();
		} else {
			if (toast != null) {
				try {
					showMethod.invoke(tnObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// duration is used here directly as the delay in milliseconds.
				handler.postDelayed(hideTask, duration);
			}
		}
	}

}
