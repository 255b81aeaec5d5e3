/*
 * Holds a user profile as eleven ksoap2 properties, ten strings plus an int token flag, and also
 * carries Gson SerializedName annotations for JSON field names. getPropertyInfo names each index,
 * setProperty fills the field at that index, and getProperty returns it. LoginResult uses this
 * class as its EntityUserDB property. Only getUserId is exposed as a named getter.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Eleven indices, 0 to 10, are shared by the getter, setter and getPropertyInfo switches;
 * getPropertyCount() must return 11 to match.
 */
public final class UserInfo implements KvmSerializable {
	/**
	 * Built by creating a throwaway instance; on a final class, getClass() yields the same object
	 * as UserInfo.class.
	 */
	public static final Class clazz = new UserInfo().getClass();

	/**
	 * These annotation names differ in case from the element names below (userID vs UserID) and are
	 * edited separately.
	 */
	@com.google.gson.annotations.SerializedName("userID")
	private String userId;// String userID, string
	@com.google.gson.annotations.SerializedName("userName")
	private String userName;// String userName, string
	@com.google.gson.annotations.SerializedName("realName")
	private String realName;// String realName, string
	@com.google.gson.annotations.SerializedName("mapType")
	private String mapType;// String mapType, string
	@com.google.gson.annotations.SerializedName("languageType")
	private String languageType;// String languageType, string
	@com.google.gson.annotations.SerializedName("email")
	private String email;// String Email, string
	@com.google.gson.annotations.SerializedName("gender")
	private String gender;// String Gender, string
	@com.google.gson.annotations.SerializedName("carInfo")
	private String carInfo;// String CarInfo, string
	/**
	 * Kept as an int, while LoginResult's isHaveToken is a boolean, so the two flags differ in
	 * type and in element name.
	 */
	@com.google.gson.annotations.SerializedName("isHaveToken")
	private int isHaveToken;// IsHaveToken, int
	@com.google.gson.annotations.SerializedName("iMEI")
	private String imei;// String imei, string
	@com.google.gson.annotations.SerializedName("token")
	private String token;// String token, string

	@Override
	public final int getPropertyCount() {
		return 11;
	}

	@Override
	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return userId;
		case 1:
			return userName;
		case 2:
			return realName;
		case 3:
			return mapType;
		case 4:
			return languageType;
		case 5:
			return email;
		case 6:
			return gender;
		case 7:
			return carInfo;
		case 8:
			// The int is boxed on return, so index 8 yields an Integer.
			return isHaveToken;
		case 9:
			return imei;
		case 10:
			return token;
		}
		// Any index outside 0 to 10 returns null.
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Null values are skipped, leaving the previous value in place and isHaveToken at 0 until
		// it is set. Index 8 casts to Integer and throws ClassCastException for any other type,
		// while the other indices store value.toString().
		if (value != null) {
			switch (index) {
			case 0:
				userId = value.toString();
				break;
			case 1:
				userName = value.toString();
				break;
			case 2:
				realName = value.toString();
				break;
			case 3:
				mapType = value.toString();
				break;
			case 4:
				languageType = value.toString();
				break;
			case 5:
				email = value.toString();
				break;
			case 6:
				gender = value.toString();
				break;
			case 7:
				carInfo = value.toString();
				break;
			case 8:
				isHaveToken = (Integer) value;
				break;
			case 9:
				imei = value.toString();
				break;
			case 10:
				token = value.toString();
				break;
			}
		}
	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {

		// Out-of-range indices leave property unchanged. Index 8 is the only INTEGER_CLASS entry,
		// matching the Integer cast in setProperty.
		switch (index) {
		case 0:
			property.name = "UserID";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			property.name = "UserName";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			property.name = "RealName";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 3:
			property.name = "MapType";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 4:
			property.name = "LanguageType";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 5:
			property.name = "Email";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			property.name = "Gender";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			property.name = "CarInfo";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 8:
			property.name = "IsHaveToken";
			property.type = PropertyInfo.INTEGER_CLASS;
			break;
		case 9:
			property.name = "IMEI";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 10:
			property.name = "Token";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	/**
	 * Returns null until setProperty(0, …) has stored a non-null value.
	 */
	public final String getUserId() {
		return userId;
	}

}
