package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's address book (the platform's contacts provider), which Robolectric does
 * not have. It serves, from an in-memory list, the contacts (id, display name) and their phone
 * numbers (number, type) that a test or the start command adds with {@link #addContact}, answering
 * queries of ContactsContract.Contacts.CONTENT_URI and CommonDataKinds.Phone.CONTENT_URI with all
 * their rows (no selection is served). The tests and the start command register it under authority
 * ContactsContract.AUTHORITY ("com.android.contacts") with Robolectric.setupContentProvider, so it
 * needs no manifest entry. It is read only.
 */
public class AddressBookProvider extends ContentProvider {

	private static final List<Map<String, Object>> contacts = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> phones = new ArrayList<Map<String, Object>>();

	/**
	 * Adds a contact and its numbers, given as pairs of type (a CommonDataKinds.Phone TYPE_*
	 * Integer) and number, e.g. addContact("Ann", Phone.TYPE_MOBILE, "138 0000 0000").
	 * Returns the contact id.
	 */
	public static synchronized long addContact(String name, Object... typeAndNumber) {
		long id = contacts.size() + 1;
		Map<String, Object> contact = new HashMap<String, Object>();
		contact.put(ContactsContract.Contacts._ID, id);
		contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
		contacts.add(contact);
		for (int i = 0; i + 1 < typeAndNumber.length; i += 2) {
			Map<String, Object> phone = new HashMap<String, Object>();
			phone.put(ContactsContract.CommonDataKinds.Phone._ID, (long) phones.size() + 1);
			phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
			phone.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
			phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, typeAndNumber[i]);
			phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, typeAndNumber[i + 1]);
			phones.add(phone);
		}
		return id;
	}

	/** Empties the address book. */
	public static synchronized void clear() {
		contacts.clear();
		phones.clear();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<Map<String, Object>> rows;
		String[] columns;
		if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
			rows = contacts;
			columns = new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME };
		} else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
			rows = phones;
			columns = new String[] { ContactsContract.CommonDataKinds.Phone._ID,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER };
		} else {
			// Any other URI gives null here, including a contact URI with an id appended, which
			// the platform provider serves.
			return null;
		}
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection : columns);
		synchronized (AddressBookProvider.class) {
			for (Map<String, Object> row : rows) {
				Object[] values = new Object[cursor.getColumnCount()];
				for (int i = 0; i < values.length; i++) {
					values[i] = row.get(cursor.getColumnName(i));
				}
				cursor.addRow(values);
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Writes throw here, whereas the platform provider accepts inserts, updates and deletes
		// from callers holding the contacts write permission.
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}
}
