/*
 * Gathers helpers for the device's contacts and settings. They read and write preferences through
 * PrefsUtil, read the address book into UserInfo records with an index letter and up to four
 * numbers, sort those records by letter, and record uploaded contact ids in ContactDatabase.
 * loadLocalContacts builds the records that sortContacts orders and uploadContacts later takes.
 * The rest read device state: IMEI, storage mount and a file's MIME type.
 */
package com.elvitor.contactsync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.webkit.MimeTypeMap;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;
import com.widget.ContactDatabase;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人与本机设置工具。
 * UserInfo 中：mobile 为姓名，userName 为本机联系人 id，avatarUrl 为索引字母；
 * 号码类型 1 手机 companyName，2 备用 nickname，3 单位 position，4 住宅 department。
 * */
public final class ContactUtils {

	/** 下载的升级包路径 */
	public static String apkPath;
	/** 升级包下载地址 */
	public static String updateUrl;

	public static void saveSetting(String key, String value, Context context) {
		PrefsUtil.putString(key, value, context);
	}

	public static String getPhoneNumber(Context context) {
		return PrefsUtil.getString("PHONENUMBER", context);
	}

	public static String getPassword(Context context) {
		return PrefsUtil.getString("USERPWD", context);
	}

	/** 与注册页同一规则 */
	public static boolean isValidPhone(String phone) {
		return com.lorvovex.Registers.isValidPhone(phone);
	}

	/** 本机 IMEI，取不到时为 null */
	public static String getImei(Context context) {
		// Any exception, such as a refused permission, yields null; getDeviceId may also return
		// null itself.
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	/** 姓名的索引字母：汉字取拼音首字母，英文字母取其大写，其余为 "#" */
	public static String getContactIndex(String name) {
		// Leading spaces are trimmed, so "  bob" gives "B"; a null or blank name gives "#".
		if (name == null || name.trim().length() == 0)
			return "#";
		char c = name.trim().charAt(0);
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
			return String.valueOf(Character.toUpperCase(c));
		// pinyin4j returns null for a character that is not Chinese, so a digit such as '7' falls
		// through to "#". For a Chinese character, the first letter of its first reading is
		// upper-cased, so a reading "zhang1" gives "Z".
		String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
		if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0)
			return pinyin[0].substring(0, 1).toUpperCase();
		return "#";
	}

	/** 按索引字母（avatarUrl）排序，"#" 在最后 */
	public static void sortContacts(List<UserInfo> contacts) {
		Collections.sort(contacts, new Comparator<UserInfo>() {
			public int compare(UserInfo a, UserInfo b) {
				return indexKey(a).compareTo(indexKey(b));
			}
		});
	}

	private static String indexKey(UserInfo info) {
		String letter = info.getAvatarUrl();
		// '~' (0x7E) sorts after every upper-case letter ('Z' is 0x5A), so "#" and missing letters
		// go last. Collections.sort is stable, so records with the same letter keep their order.
		return letter == null || letter.equals("#") ? "~" : letter;
	}

	/** 读取本机通讯录，按索引字母排序后加入 contacts */
	public static void loadLocalContacts(Context context, List<UserInfo> contacts) {
		// A LinkedHashMap keyed by contact id keeps the provider's order and lets the phone query
		// below find each record.
		Map<String, UserInfo> byId = new LinkedHashMap<String, UserInfo>();
		Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				UserInfo info = new UserInfo();
				info.setUserName(cursor.getString(0));
				info.setMobile(cursor.getString(1));
				info.setAvatarUrl(getContactIndex(cursor.getString(1)));
				info.setNotifyEnabled(true);
				byId.put(cursor.getString(0), info);
			}
			cursor.close();
		}
		cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Phone rows whose contact id was not seen in the first query are skipped.
				UserInfo info = byId.get(cursor.getString(0));
				if (info != null)
					putNumber(info, cursor.getInt(2), cursor.getString(1));
			}
			cursor.close();
		}
		List<UserInfo> loaded = new ArrayList<UserInfo>(byId.values());
		sortContacts(loaded);
		// The records are appended, so anything already in contacts stays in front of them.
		contacts.addAll(loaded);
		PrefsUtil.putBoolean("hasLocalContact", !loaded.isEmpty(), context);
	}

	private static void putNumber(UserInfo info, int type, String number) {
		// Each slot takes only the first number of its type; later ones fall to the nickname slot
		// if it is still empty and are dropped otherwise. For two mobile numbers and one home
		// number, the first mobile fills companyName, the second fills nickname and the home
		// number fills department.
		if (type == Phone.TYPE_MOBILE && info.getCompanyName() == null)
			info.setCompanyName(number);
		else if (type == Phone.TYPE_HOME && info.getDepartment() == null)
			info.setDepartment(number);
		else if (type == Phone.TYPE_WORK && info.getPosition() == null)
			info.setPosition(number);
		else if (info.getNickname() == null)
			info.setNickname(number);
	}

	/** 记下已上传的联系人（按本机联系人 id） */
	public static void uploadContacts(Context context, List<UserInfo> contacts) {
		ContactDatabase database = new ContactDatabase(context);
		SQLiteDatabase db = database.getWritableDatabase();
		List<UserInfo> known = new ArrayList<UserInfo>();
		for (UserInfo info : contacts) {
			// A record without a contact id cannot be keyed, so it is left out of the list passed
			// to updateContacts.
			if (info.getUserName() == null)
				continue;
			ContentValues values = new ContentValues();
			values.put("contact_id", info.getUserName());
			values.put("contact_changed", "5");
			// With CONFLICT_IGNORE, a row that breaks a table constraint is skipped instead of
			// stopping the loop.
			db.insertWithOnConflict("ContactInfo", null, values, SQLiteDatabase.CONFLICT_IGNORE);
			known.add(info);
		}
		database.updateContacts(known);
	}

	/** 云端清空后，所有本地记录标为已变更 */
	public static void clearUploadCache(Context context) {
		ContactDatabase database = new ContactDatabase(context);
		database.markAllChanged();
		database.close();
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getMimeType(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		String type = dot < 0 ? null
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
		return type != null ? type : "*/*";
	}

	/** 本应用不加载声音，没有要释放的资源 */
	public static void releaseSound() {
	}
}
