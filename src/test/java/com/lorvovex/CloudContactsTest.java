/*
 * Tests the cloud contact list and the main page's tabs with touch events dispatched through each
 * activity, so gesture and click handling run as on a device. openList seeds the server for the
 * logged-in PHONE, opens the list from the main page and waits for loading to end. rows reads the
 * laid-out rows back as one string of "letter name" entries, so a test compares the whole visible
 * list at once. Other tests cover first upload, contacts the upload could not recognise, clearing
 * the cloud and a refused re-login.
 */
package com.lorvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.friendlist.UnavailableFriendAdapter;
import com.widget.ContactDatabase;
import com.shanghaionstarvc.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AddressBookProvider;

public class CloudContactsTest extends JobTest {

	@Test
	public void tabsSwitchByTapAndFlingAndSettingsOpenTheirScreens() throws Exception {
		loggedIn();
		WhiteStar star = start(WhiteStar.class, null);
		tap(star.setImage);
		await(() -> star.settingLayout.isShown() && !star.contentLayout.isShown());
		// The selected tab's label takes this text color when its page is shown.
		assertEquals(0xff77a9ee, star.mainsetText.getCurrentTextColor());
		tap(star.findViewById(R.id.feedback));
		assertEquals(FeedBack.class.getName(), awaitStarted().getComponent().getClassName());
		// A fling from 10% to 90% of the width moves back one page: settings to contacts, then
		// contacts to notes, page 0.
		fling(star.settingLayout, .1f, .9f);
		await(() -> star.contentLayout.isShown() && !star.settingLayout.isShown());
		assertEquals(0xff77a9ee, star.cloudcontactText.getCurrentTextColor());
		fling(star.contentLayout, .1f, .9f);
		await(() -> star.notesLayout.isShown() && star.currentPage == 0);
	}

	@Test
	public void anAccountWithoutCloudContactsGoesToFirstUpload() throws Exception {
		loggedIn();
		WhiteStar star = start(WhiteStar.class, null);
		tap(star.contactInfoImage);
		assertEquals(FirstUpload.class.getName(), awaitStarted().getComponent().getClassName());
		// With no cloud contacts, tapping the contacts image opens FirstUpload and stores
		// iscontactfirst as 1.
		assertEquals(1, PrefsUtil.getInt("iscontactfirst", star, 0));
	}

	@Test
	public void cloudContactsShowUnderTheirLettersAndTheSideBarJumpsToALetter() throws Exception {
		FriendsCollect list = openList("张三", "anna", "9号", "李四", "Bob:12");
		// "Bob:12" seeds an unusable number and Bob is absent. The rest sort by letter with "#"
		// last, and each row shows a header because every letter differs.
		assertEquals("[A anna, L 李四, Z 张三, # 9号]", rows(list));
		View bar = list.findViewById(R.id.collect_letterlist);
		long down = SystemClock.uptimeMillis();
		// A y fraction of 25.5 / 27 lands in the middle of the band of index 25, so the list
		// selects 张三 at position 2 and the letter dialog shows it.
		touch(bar, MotionEvent.ACTION_DOWN, .5f, 25.5f / 27, down, down); // Z
		assertEquals(2, list.listView.getSelectedItemPosition());
		assertEquals("Z", ((TextView) list.letterDialog.findViewById(R.id.textView1)).getText().toString());
		// Lifting the finger hides the letter dialog after a delay, so it is awaited.
		touch(bar, MotionEvent.ACTION_UP, .5f, 25.5f / 27, down, down);
		await(() -> !list.letterDialog.isShowing());

		tap(list.listView.getChildAt(1).findViewById(R.id.showListContently));
		Intent edit = awaitStarted();
		assertEquals(delFriend.class.getName(), edit.getComponent().getClassName());
		// The editor receives the contact as a UserInfo whose mobile holds the name, with from set
		// to 1 for the cloud list.
		assertEquals("李四", ((UserInfo) edit.getSerializableExtra("ContactInfo")).getMobile());
		assertEquals(1, edit.getIntExtra("from", 0));
	}

	@Test
	public void searchNarrowsTheShownListAndClearingRestoresIt() throws Exception {
		FriendsCollect list = openList("anna", "Dan", "张三");
		tap(list.searchBox);
		assertTrue(list.searchPanel.isShown());
		// Matching ignores case: "AN" finds both anna and Dan, and a Chinese character matches 张三.
		list.searchBox.setText("AN");
		assertEquals("[A anna, D Dan]", rows(list));
		list.searchBox.setText("ann");
		assertEquals("[A anna]", rows(list));
		list.searchBox.setText("张");
		assertEquals("[Z 张三]", rows(list));
		tap(list.findViewById(R.id.collect_search_cancel));
		assertEquals("[A anna, D Dan, Z 张三]", rows(list));
		assertFalse(list.searchPanel.isShown());
	}

	/** J18: the upload leaves what it could not recognise; the reply screen shows it, a fix leaves it. */
	@Test
	public void unrecognisedContactsAreListedAndAFixedOneMovesToTheList() throws Exception {
		loggedIn();
		AddressBookProvider.clear();
		// "12" cannot be recognised as a number, so the upload leaves Bob out while 李四 is stored.
		AddressBookProvider.addContact("Bob", Phone.TYPE_MOBILE, "12");
		AddressBookProvider.addContact("李四", Phone.TYPE_MOBILE, "13912345670");
		Robolectric.setupContentProvider(AddressBookProvider.class, ContactsContract.AUTHORITY);
		FirstUpload upload = start(FirstUpload.class, null);
		tap(upload.findViewById(R.id.allupload));
		Intent reply = awaitStarted();
		assertEquals(FirstuploadReply.class.getName(), reply.getComponent().getClassName());
		tap(start(FirstuploadReply.class, reply).findViewById(R.id.actionview));
		ActivityController<FriendsCollect> controller = Robolectric.buildActivity(FriendsCollect.class, awaitStarted()).setup();
		FriendsCollect list = controller.get();
		await(() -> list.listView.getAdapter() instanceof UnavailableFriendAdapter);
		// The unrecognised list has no letter headers, so its row reads as the name alone.
		assertEquals("[Bob]", rows(list));

		tap(list.listView.getChildAt(0).findViewById(R.id.namellyy));
		Intent fix = awaitStarted();
		// from is 2 when the editor is opened from the unrecognised list.
		assertEquals(2, fix.getIntExtra("from", 0));
		// The list is paused while the editor runs and resumed afterwards, so its resume reloads
		// the contacts.
		controller.pause();
		delFriend friend = start(delFriend.class, fix);
		friend.phoneEdit.setText("13912345671");
		tap(friend.findViewById(R.id.delfriend_collect));
		await(friend::isFinishing);
		controller.resume();
		// Once Bob's number is corrected and saved, he appears in the main list alongside 李四.
		await(() -> rows(list).equals("[B Bob, L 李四]"));
	}

	@Test
	public void clearingAllEmptiesTheServerAndTheUploadCache() throws Exception {
		loggedIn();
		server.addContact(PHONE, "张三", "13912345678");
		UserInfo uploaded = new UserInfo();
		// The userName "7" is what the upload cache records as contact_id, as the query below
		// shows.
		uploaded.setUserName("7");
		ContactUtils.uploadContacts(ApplicationEx.getInstance(), Collections.singletonList(uploaded));
		WhiteStar star = start(WhiteStar.class, null);
		tap(star.setImage);
		await(() -> star.settingLayout.isShown());
		tap(star.findViewById(R.id.clearcontact));
		confirm();
		// Clearing asks for confirmation twice before the server is emptied.
		confirm();
		awaitToast("清空云端通讯录成功！");
		assertTrue(server.contacts(PHONE).isEmpty());
		try (Cursor changed = new ContactDatabase(star).getReadableDatabase().rawQuery(
				"select contact_changed from ContactInfo where contact_id = ?", new String[] { "7" })) {
			assertTrue(changed.moveToFirst());
			assertEquals("1", changed.getString(0)); // to be uploaded again
		}
	}

	@Test
	public void aRefusedReLoginSendsToTheLoginScreen() throws Exception {
		// The server's password no longer matches the stored one, so the list's re-login is
		// refused.
		server.addAccount(PHONE, "changed elsewhere");
		FriendsCollect list = openList();
		await(() -> list.waitDialog != null && list.waitDialog.isShowing());
		assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
		// The refusal opens the login screen and finishes the list.
		assertTrue(list.isFinishing());
	}

	/** Logs in, seeds the server ("name" or "name:number"), taps the contacts image, starts what it opens. */
	private FriendsCollect openList(String... names) throws Exception {
		loggedIn();
		// A name with ":" seeds the number after it; otherwise every contact gets the same valid
		// mobile.
		for (String name : names)
			server.addContact(PHONE, name.split(":")[0], name.contains(":") ? name.split(":")[1] : "13912345678");
		tap(start(WhiteStar.class, null).contactInfoImage);
		FriendsCollect list = start(FriendsCollect.class, awaitStarted());
		// Rows are read only after the loading dialog closes.
		await(() -> !list.progressDialog.isShowing());
		return list;
	}

	/** The shown rows: the letter header where one shows, then the name. */
	private static String rows(FriendsCollect list) {
		// Idling lets the list lay out its rows; only laid-out rows are children, so rows off
		// screen are not read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list lays out its rows
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.listView.getChildCount(); i++) {
			View row = list.listView.getChildAt(i);
			TextView header = (TextView) row.findViewById(R.id.showAlpha);
			// Rows without a showAlpha view, as in the unrecognised list, keep their name in
			// R.id.name; the others use showListContent.
			TextView name = (TextView) row.findViewById(header == null ? R.id.name : R.id.showListContent);
			rows.add((header != null && header.getVisibility() == View.VISIBLE ? header.getText() + " " : "") + name.getText());
		}
		return rows.toString();
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the positive button posts to the main looper before the test
		// continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(View v) {
		long down = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, .5f, .5f, down, down);
		// The release comes 50 ms after the press, a short tap rather than a long press.
		touch(v, MotionEvent.ACTION_UP, .5f, .5f, down, down + 50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void fling(View v, float from, float to) {
		long down = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, from, .5f, down, down);
		touch(v, MotionEvent.ACTION_MOVE, (from + to) / 2, .5f, down, down + 20);
		// Moves and release come 20 ms apart, quick enough to count as a fling; callers await the
		// resulting page change.
		touch(v, MotionEvent.ACTION_UP, to, .5f, down, down + 40);
	}

	/** A touch at a fraction of the view's size, sent through its Activity as the window sends it. */
	private static void touch(View v, int action, float fx, float fy, long down, long time) {
		int[] at = new int[2];
		// Coordinates are taken in the window, so a fraction of .5 hits the view's centre. The
		// event is dispatched through the Activity so it reaches the view through the window's
		// view hierarchy.
		v.getLocationInWindow(at);
		((Activity) v.getContext()).dispatchTouchEvent(
				MotionEvent.obtain(down, time, action, at[0] + v.getWidth() * fx, at[1] + v.getHeight() * fy, 0));
	}
}
