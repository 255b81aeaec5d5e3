/*
 * Carries the outcome of a login as thirteen ksoap2 properties: nested version and user objects, a
 * login state code, server addresses, a map type, server time and a token flag. getPropertyInfo
 * gives each index its element name and type, setProperty stores the value at that index, and
 * getProperty returns it, so all three must agree on the index of each field. Only the login
 * state, login info and user object have public getters.
 */
package com.elvitor.protocol;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Thirteen indices, 0 to 12; 6 to 9 are mobileLoginIp, mobileServerIp, muiscIp, updateIp, not
 * field declaration order. Keep all three switches and getPropertyCount() in step.
 */
public class LoginResult implements KvmSerializable {
	public static final Class clazz = LoginResult.class;
	private VersionInfo eui;// EUI,版本更新信息内容
	private UserInfo entityUserDb;// EntityUserDB用户信息内容
	private int loginState; // LoginState 登录状态
	private String loginInfo; // LoginInfo,String
	private String cityName;// 城市名称
	private String apn;// apn
	private String updateIp;// updateIP
	private String mobileLoginIp;// mobileLoginIP
	private String mobileServerIp;// mobileServerIP
	private String muiscIp;// muiscIP
	private String mapType;// maptype,string
	private String serverTime;// 服务器时间
	private boolean isHaveToken;// 是否拥有token

	@Override
	public final int getPropertyCount() {
		return 13;
	}

	@Override
	public final Object getProperty(int index) {
		switch (index) {
		case 0:
			return eui;
		case 1:
			return entityUserDb;
		case 2:
			// Primitive fields are boxed on return, so loginState comes back as an Integer and
			// isHaveToken, at index 12, as a Boolean.
			return loginState;
		case 3:
			return loginInfo;
		case 4:
			return cityName;
		case 5:
			return apn;
		case 6:
			return mobileLoginIp;
		case 7:
			return mobileServerIp;
		case 8:
			return muiscIp;
		case 9:
			return updateIp;
		case 10:
			return mapType;
		case 11:
			return serverTime;
		case 12:
			return isHaveToken;
		}
		// Any index outside 0 to 12 yields null.
		return null;
	}

	@Override
	public final void setProperty(int index, Object value) {
		// Null values are skipped, so the primitive fields stay at 0 or false until a non-null
		// value arrives. Indices 0 to 2 and 12 cast directly and throw ClassCastException when the
		// value has another type; the string fields take value.toString().
		if (value != null) {
			switch (index) {
			case 0:
				this.eui = (VersionInfo) value;
				break;
			case 1:
				entityUserDb = (UserInfo) value;
				break;
			case 2:
				loginState = (Integer) value;
				break;
			case 3:
				loginInfo = value.toString();
				break;
			case 4:
				cityName = value.toString();
				break;
			case 5:
				apn = value.toString();
				break;
			case 6:
				mobileLoginIp = value.toString();
				break;
			case 7:
				mobileServerIp = value.toString();
				break;
			case 8:
				muiscIp = value.toString();
				break;
			case 9:
				updateIp = value.toString();
				break;
			case 10:
				mapType = value.toString();
				break;
			case 11:
				serverTime = value.toString();
				break;
			case 12:
				isHaveToken = (Boolean) value;
				break;
			}
		}

	}

	@Override
	public final void getPropertyInfo(int index, PropertyInfo property) {

		switch (index) {
		case 0:
			property.name = "EUI";
			// Nested objects are described by their clazz field rather than by a PropertyInfo constant.
			property.type = VersionInfo.clazz;
			break;
		case 1:
			property.name = "EntityUserDB";
			property.type = UserInfo.clazz;
			break;
		case 2:
			property.name = "LoginState";
			// INTEGER_CLASS here, and BOOLEAN_CLASS at index 12, pair with the Integer and Boolean
			// casts in setProperty.
			property.type = PropertyInfo.INTEGER_CLASS;
			break;
		case 3:
			property.name = "LoginInfo";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 4:
			// From index 4 onward the element names start with a lower-case letter, unlike EUI to
			// LoginInfo at indices 0 to 3. Each string here is the exact element name reported for
			// its index.
			property.name = "cityName";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 5:
			property.name = "apn";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			property.name = "mobileLoginIP";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			property.name = "mobileServerIP";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 8:
			property.name = "muiscIP";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 9:
			property.name = "updateIP";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 10:
			property.name = "maptype";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 11:
			property.name = "serverTime";
			property.type = PropertyInfo.STRING_CLASS;
			break;
		case 12:
			property.name = "isHaveToken";
			property.type = PropertyInfo.BOOLEAN_CLASS;
			break;
		}
	}

	public final int getLoginState() {
		return loginState;
	}

	public final String getLoginInfo() {
		return loginInfo;
	}

	public final UserInfo getEntityUserDb() {
		return entityUserDb;
	}

}
