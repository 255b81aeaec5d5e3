/*
 * Reads and writes single values in one private SharedPreferences file whose name is held in
 * prefsName, so every caller shares the same store. Each put opens an editor and calls commit,
 * which writes synchronously before returning; the commit result is ignored.
 */
package com.elvitor.contact;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {

	public static int getInt(String key,Context context,int def) {
		return getPrefs(context).getInt(key, def);
	}

	/**
	 * The name comes from the static prefsName field, which is initialised when the class loads
	 * and so is set before any of these methods runs.
	 */
	private static SharedPreferences getPrefs(Context context) {

		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

	}

	/**
	 * A key that was never written reads as an empty string.
	 */
	public static String getString(String key,Context context) {
		return getPrefs(context).getString(key, "");
	}

	public static String getStringWithDefault(String key,Context context,String def) {
		return getPrefs(context).getString(key, def);
	}

	public static void putInt(String key, int newVal, Context context) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putInt(key, newVal);
		edit.commit();
	}

	public static void putBoolean(String key, Boolean newVal, Context context) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putBoolean(key, newVal);
		edit.commit();
	}

	public static void putString(String key, String newVal, Context context) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putString(key, newVal);
		edit.commit();
	}
	
	/**
	 * A key that was never written reads as true, not false.
	 */
	public static Boolean getBoolean(String key,Context context) {
		return getPrefs(context).getBoolean(key, true);
	}
	/*************** Prefs Key ***************/
	
	/**
	 * 应用程序的preferences名字
	 * */
	private static String prefsName = "com.apecn.MobileSoundConsole";
	
	/***************     用户信息     ***************/
	
	/**
	 * 用户设置的默认通话对象key
	 * */
	public static String defaultCallKey = "DefaultCall";
	
	/***************程序配置相关***************/
	
	/**
	 * 联系人数据库是否已初始化的key
	 * */
	public static String contactsDbInitKey = "IsContactsDBInit";
}
