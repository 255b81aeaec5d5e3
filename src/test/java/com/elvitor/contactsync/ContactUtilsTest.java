/*
 * Checks two ContactUtils helpers under Robolectric. getContactIndex is tested on a Chinese name,
 * a Latin name with a leading space, a name starting with a digit, and an empty name.
 * loadLocalContacts is tested reading an AddressBookProvider registered under the contacts
 * authority into UserInfo objects, and recording when the address book is empty.
 */
package com.elvitor.contactsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import standin.AddressBookProvider;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUtilsTest {

	@Test
	public void indexLetterIsThePinyinInitialOrTheLatinLetterElseHash() {
		assertEquals("Z", ContactUtils.getContactIndex("张三"));
		// The leading space is skipped and the lower-case initial comes back in upper case.
		assertEquals("L", ContactUtils.getContactIndex(" lily"));
		assertEquals("#", ContactUtils.getContactIndex("9号"));
		assertEquals("#", ContactUtils.getContactIndex(""));
	}

	@Test
	public void localContactsAreReadByTypeAndSortedWithHashLast() {
		// The provider's contacts are held through static calls and shared across tests, so it is
		// cleared before seeding.
		AddressBookProvider.clear();
		AddressBookProvider.addContact("9号技师");
		// Arguments after the name alternate phone type and number; this contact has two mobiles
		// and one home number.
		AddressBookProvider.addContact("王五", Phone.TYPE_MOBILE, "13912345678", Phone.TYPE_HOME, "021-1234 5678",
				Phone.TYPE_MOBILE, "13800000000");
		AddressBookProvider.addContact("anna", Phone.TYPE_WORK, "02187654321");
		Robolectric.buildContentProvider(AddressBookProvider.class).create(ContactsContract.AUTHORITY);
		List<UserInfo> contacts = new ArrayList<UserInfo>();
		ContactUtils.loadLocalContacts(RuntimeEnvironment.getApplication(), contacts);

		// As the assertions show, UserInfo's fields carry other data here. mobile holds the name,
		// avatarUrl the index letter, and numbers go by type: work to position, home to
		// department, first mobile to companyName, second mobile to nickname.
		assertEquals(3, contacts.size());
		assertEquals("anna", contacts.get(0).getMobile());
		assertEquals("02187654321", contacts.get(0).getPosition());
		UserInfo wang = contacts.get(1);
		assertEquals("W", wang.getAvatarUrl());
		assertEquals("2", wang.getUserName());
		assertEquals("13912345678", wang.getCompanyName());
		assertEquals("021-1234 5678", wang.getDepartment());
		assertEquals("13800000000", wang.getNickname());
		// The digit-led name sorts last under "#", and having no numbers leaves companyName null.
		assertEquals("#", contacts.get(2).getAvatarUrl());
		assertNull(contacts.get(2).getCompanyName());
	}

	@Test
	public void anEmptyAddressBookIsRecorded() {
		// No provider is registered in this test, so nothing is found and hasLocalContact is
		// stored as false.
		ContactUtils.loadLocalContacts(RuntimeEnvironment.getApplication(), new ArrayList<UserInfo>());
		assertFalse(PrefsUtil.getBoolean("hasLocalContact", RuntimeEnvironment.getApplication()));
	}
}
