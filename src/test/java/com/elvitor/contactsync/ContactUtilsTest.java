package com.elvitor.contactsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUtilsTest {

	/** An address book of three people, served on the ContactsContract URIs. */
	public static final class AddressBook extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
				cursor.addRow(new Object[] { "1", "9号技师" });
				cursor.addRow(new Object[] { "2", "王五" });
				cursor.addRow(new Object[] { "3", "anna" });
			} else if (uri.equals(Phone.CONTENT_URI)) {
				cursor.addRow(new Object[] { "2", "13912345678", Phone.TYPE_MOBILE });
				cursor.addRow(new Object[] { "2", "021-1234 5678", Phone.TYPE_HOME });
				cursor.addRow(new Object[] { "2", "13800000000", Phone.TYPE_MOBILE });
				cursor.addRow(new Object[] { "3", "02187654321", Phone.TYPE_WORK });
			}
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void indexLetterIsThePinyinInitialOrTheLatinLetterElseHash() {
		assertEquals("Z", ContactUtils.getContactIndex("张三"));
		assertEquals("L", ContactUtils.getContactIndex(" lily"));
		assertEquals("#", ContactUtils.getContactIndex("9号"));
		assertEquals("#", ContactUtils.getContactIndex(""));
	}

	@Test
	public void localContactsAreReadByTypeAndSortedWithHashLast() {
		Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
		List<UserInfo> contacts = new ArrayList<UserInfo>();
		ContactUtils.loadLocalContacts(RuntimeEnvironment.getApplication(), contacts);

		assertEquals(3, contacts.size());
		assertEquals("anna", contacts.get(0).getMobile());
		assertEquals("02187654321", contacts.get(0).getPosition());
		UserInfo wang = contacts.get(1);
		assertEquals("W", wang.getAvatarUrl());
		assertEquals("2", wang.getUserName());
		assertEquals("13912345678", wang.getCompanyName());
		assertEquals("021-1234 5678", wang.getDepartment());
		assertEquals("13800000000", wang.getNickname());
		assertEquals("#", contacts.get(2).getAvatarUrl());
		assertNull(contacts.get(2).getCompanyName());
	}

	@Test
	public void anEmptyAddressBookIsRecorded() {
		ContactUtils.loadLocalContacts(RuntimeEnvironment.getApplication(), new ArrayList<UserInfo>());
		assertFalse(PrefsUtil.getBoolean2("hasLocalContact", RuntimeEnvironment.getApplication()));
	}
}
