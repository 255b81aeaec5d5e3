/*
 * Covers uploading the phone's contacts to the cloud: all at once from FirstUpload, a chosen few
 * from UploadFriends, the result screen or dialog, the list's letter side bar, Back routing and
 * upload errors. Before each test AddressBookProvider is emptied and registered for the contacts
 * authority, so every test seeds its own address book with addContact, given a name and then
 * type-number pairs. Results are read from server.contacts(PHONE), where slots 0 to 3 hold the
 * mobile, other, work and home numbers, slot 4 the reason a contact was not recognised, and slot 5
 * the default. Uploaded numbers are also checked to stay out of the system log.
 */
package com.lorvovex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.ralvilor.UploadLetterListView;
import com.shanghaionstarvc.R;
import com.widget.ContactDatabase;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AddressBookProvider;

/** Jobs J16-J18: upload all the phone's contacts, or a chosen few, and the result screen. */
public class UploadContactsTest extends JobTest {
	@Before
	public void addressBook() {
		// addContact is static, so the contents are cleared here; otherwise one test's contacts
		// would appear in the next.
		AddressBookProvider.clear();
		Robolectric.setupContentProvider(AddressBookProvider.class, ContactsContract.AUTHORITY);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static UploadFriends openList(Intent intent) throws Exception {
		UploadFriends friends = start(UploadFriends.class, intent);
		// Rows exist only after the list is filled and laid out on the main looper, and clickRow
		// and the header checks use getChildAt, so they need this wait.
		await(() -> friends.friendListView.getChildCount() > 0);
		return friends;
	}

	private static void clickRow(UploadFriends friends, int row) {
		// Clicking a row's detialinfo view chooses that row.
		friends.friendListView.getChildAt(row).findViewById(R.id.detialinfo).performClick();
	}

	/** Numbers are cleaned of "-", " " and "+86" and typed 1 mobile, 2 other, 3 work, 4 home. */
	@Test
	public void uploadingAllStoresTheRecognisedAndShowsTheCounts() throws Exception {
		loggedIn();
		// Cleaning turns "+86 139-1234-5678" into "13912345678" and "021+8687654321" into
		// "02187654321", since "-", " " and "+86" are removed wherever they occur.
		AddressBookProvider.addContact("张三", Phone.TYPE_MOBILE, "+86 139-1234-5678", Phone.TYPE_HOME, "021-1234 5678",
				Phone.TYPE_WORK, "021+8687654321", Phone.TYPE_OTHER, "138 0000 1111");
		AddressBookProvider.addContact("Bob", Phone.TYPE_WORK, "12ab");
		AddressBookProvider.addContact("Ann");
		// The nameless contact counts among the four uploaded and the three unrecognised, but no
		// cloud entry is keyed by it, so the cloud holds three.
		AddressBookProvider.addContact(null, Phone.TYPE_MOBILE, "13900000001");
		start(FirstUpload.class, null).findViewById(R.id.allupload).performClick();
		FirstuploadReply reply = start(FirstuploadReply.class, awaitStarted());
		assertEquals("4", text(reply.findViewById(R.id.titlnum)));
		assertEquals("1", text(reply.findViewById(R.id.rightcontactnum)));
		assertEquals("3", text(reply.findViewById(R.id.errocontactnum)));

		Map<String, String[]> cloud = server.contacts(PHONE);
		assertArrayEquals(new String[] { "13912345678", "13800001111", "02187654321", "02112345678", null, "" },
				cloud.get("张三"));
		// Unrecognised contacts are still stored, with the reason text in slot 4.
		assertEquals("号码无法识别：12ab", cloud.get("Bob")[4]);
		assertEquals("没有可用的号码", cloud.get("Ann")[4]);
		assertEquals(3, cloud.size());
		assertNotLogged("13912345678");

		reply.findViewById(R.id.actionview).performClick();
		Intent next = awaitStarted();
		assertEquals(FriendsCollect.class.getName(), next.getComponent().getClassName());
		// The result screen's action opens FriendsCollect with type 6.
		assertEquals(6, next.getIntExtra("type", 0));
	}

	/** Not logged in: it logs in first; nothing chosen is refused; the uploaded ones are recorded on the phone. */
	@Test
	public void choosingTwoContactsUploadsJustThose() throws Exception {
		loggedIn();
		// Setting IsLogined to "0" while the number and password stay saved makes the upload log
		// in first; it is "1" again afterwards.
		PrefsUtil.putString("IsLogined", "0", ApplicationEx.getInstance());
		AddressBookProvider.addContact("Carl", Phone.TYPE_MOBILE, "13900000001");
		AddressBookProvider.addContact("Bob", Phone.TYPE_MOBILE, "13900000002");
		AddressBookProvider.addContact("Ann", Phone.TYPE_HOME, "021-1234-5678");
		start(FirstUpload.class, null).findViewById(R.id.partupload).performClick();
		UploadFriends friends = openList(awaitStarted());
		assertFalse(friends.selectAllBox.isChecked());
		friends.findViewById(R.id.addfriend_collect).performClick();
		// With nothing chosen the submit is refused at once, so the toast is read without waiting.
		assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

		clickRow(friends, 0);
		// The list is sorted by name, so rows 0 and 2 are Ann and Carl, with Bob between them
		// although he was added second.
		clickRow(friends, 2);
		friends.findViewById(R.id.addfriend_collect).performClick();
		Intent intent = awaitStarted();
		assertEquals(FirstuploadReply.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("titlecount", 0));
		// The default of -1 makes the check fail when the extra is missing, instead of passing on
		// 0.
		assertEquals(0, intent.getIntExtra("failureConunt", -1));
		assertEquals(Arrays.asList("Ann", "Carl"), Arrays.asList(server.contacts(PHONE).keySet().toArray()));
		assertEquals("1", PrefsUtil.getString("IsLogined", friends));
		assertNotLogged("13900000001");
		// Uploaded contacts are also written to the ContactInfo table; ordered by name, the last
		// of the two is Carl.
		Cursor rows = new ContactDatabase(friends).getReadableDatabase()
				.rawQuery("select contact_name from ContactInfo order by contact_name", null);
		assertEquals(2, rows.getCount());
		rows.moveToLast();
		assertEquals("Carl", rows.getString(0));
		rows.close();
	}

	/** Opened from the cloud list: all start chosen, select-all clears and sets them, the result is a dialog. */
	@Test
	public void fromTheCloudListAllAreChosenAndTheResultIsADialog() throws Exception {
		loggedIn();
		AddressBookProvider.addContact("Ann", Phone.TYPE_MOBILE, "13900000001");
		AddressBookProvider.addContact("Bob", Phone.TYPE_MOBILE, "12ab");
		// A null intent carries no type extra, which is the cloud-list path where every row starts
		// chosen.
		UploadFriends friends = openList(null);
		assertTrue(((CheckBox) friends.friendListView.getChildAt(1).findViewById(R.id.uploadcheckbox)).isChecked());
		// The first click on select-all clears every row, so the submit is refused; the second
		// click below sets them all again.
		friends.selectAllBox.performClick();
		friends.findViewById(R.id.addfriend_collect).performClick();
		assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

		friends.selectAllBox.performClick();
		friends.findViewById(R.id.addfriend_collect).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Two contacts are uploaded; Bob's "12ab" is the unrecognised one, and both are stored.
		assertEquals("您共上传联系人:2位\n可识别联系人:1位\n未识别联系人:1位",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(2, server.contacts(PHONE).size());
		assertNotLogged("13900000001");
	}

	/** Headers once per letter; the side bar jumps to a letter's first row and shows the letter for a moment. */
	@Test
	public void theSideBarJumpsToTheFirstRowOfALetter() throws Exception {
		// Sorted, the rows are Amy, anna, bob, the two Z names and the digit name; Latin names
		// group regardless of case, and a leading digit goes under "#" at the end.
		for (String name : new String[] { "张三", "9号", "bob", "Amy", "赵六", "anna" })
			AddressBookProvider.addContact(name, Phone.TYPE_MOBILE, "13900000001");
		UploadFriends friends = openList(null);
		// letterIndex maps each letter to its first row, and sectionLetters holds the letter only
		// on the row that starts it, with null on the rows after, which hides the header on row 1.
		assertEquals("{#=5, A=0, B=2, Z=3}", new java.util.TreeMap<>(friends.letterIndex).toString());
		assertArrayEquals(new String[] { "A", null, "B", "Z", null, "#" }, friends.sectionLetters);
		assertEquals("A", text(friends.friendListView.getChildAt(0).findViewById(R.id.alpha)));
		assertEquals(View.GONE, friends.friendListView.getChildAt(1).findViewById(R.id.alpha).getVisibility());
		assertEquals("B", text(friends.friendListView.getChildAt(2).findViewById(R.id.alpha)));

		UploadLetterListView bar = friends.findViewById(R.id.add_letterlist);
		// 25.5/27 of the bar height is the middle of slot 25, counted from 0, out of 27 equal
		// slots; with A to Z followed by #, that slot is Z, whose first row is 3.
		float y = bar.getHeight() * 25.5f / 27;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals(3, friends.friendListView.getSelectedItemPosition());
		// The touch shows loadingDialog with the letter at once, and the dialog hides by itself
		// later, which the await lets the looper reach.
		assertTrue(friends.loadingDialog.isShowing());
		assertEquals("Z", text(friends.loadingDialog.findViewById(R.id.textView1)));
		await(() -> !friends.loadingDialog.isShowing());
	}

	/** Back goes where the type says: 5 to FirstUpload, 2 to the cloud list, 1 nowhere. */
	@Test
	public void backGoesWhereItsTypeSays() throws Exception {
		// Each type gets a fresh screen: type 1 starts nothing and stays open, while the other two
		// start their target and finish.
		int[] types = { 5, 2, 1 };
		String[] targets = { FirstUpload.class.getName(), FriendsCollect.class.getName(), null };
		for (int i = 0; i < types.length; i++) {
			UploadFriends friends = start(UploadFriends.class, new Intent().putExtra("type", types[i]));
			friends.findViewById(R.id.addfriend_back).performClick();
			// The back click starts its target before returning, so the Activity's shadow is read
			// without waiting.
			Intent next = shadowOf(friends).getNextStartedActivity();
			assertEquals(targets[i], next == null ? null : next.getComponent().getClassName());
			assertEquals(targets[i] != null, friends.isFinishing());
		}
	}

	/** No network, the server unreachable, and a refused log-in before the upload. */
	@Test
	public void uploadErrorsAreTold() throws Exception {
		loggedIn();
		AddressBookProvider.addContact("Ann", Phone.TYPE_MOBILE, "13900000001");
		FirstUpload first = start(FirstUpload.class, null);
		ConnectivityManager connectivity = first.getSystemService(ConnectivityManager.class);
		// The current network info is kept so that it can be restored after the offline check.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		first.findViewById(R.id.allupload).performClick();
		assertEquals("网络环境不稳定，请稍后再试！", ShadowToast.getTextOfLatestToast());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// With the server stopped the network is up but the request fails, which gives a toast
		// different from the offline one.
		server.stop();
		first.findViewById(R.id.allupload).performClick();
		awaitToast("当前网络不稳定，请重试。");
		// A new server on the same port takes the field, so @After stops this one; its account has
		// another password, so the log-in before the upload is refused.
		server = standin.ServiceServer.start(java.net.URI.create(ApplicationEx.getInstance().getServiceUrl()).getPort());
		server.addAccount(PHONE, "other");

		// IsLogined is "0" so that the upload first tries that refused log-in.
		PrefsUtil.putString("IsLogined", "0", ApplicationEx.getInstance());
		UploadFriends friends = openList(null);
		friends.findViewById(R.id.addfriend_collect).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("您的账号已在另一台设备上登录，请重新登录!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
	}
}
