/*
 * Covers one cloud contact at a time against the ServiceServer: LocalUploadFriend adds it,
 * delFriend edits or deletes it, and the mobile and home checkboxes pick the default-call number.
 * Each test logs in first and seeds the server with addContact where an existing contact is
 * needed. It then reads server.contacts(PHONE), a map from name to a six-slot array, to see what
 * the app sent. delFriend is opened with the extras the list listeners build, so the from value
 * selects its path.
 */
package com.lorvovex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;
import com.shanghaionstarvc.R;
import com.widget.GlobalStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 9: one cloud contact added by hand, edited, deleted, and its default-call number. */
public class OneContactTest extends JobTest {
	@Before
	public void logIn() {
		loggedIn();
	}

	@Test
	public void aContactAddedByHandIsOnTheServerWithItsNumbersAndDefault() throws Exception {
		LocalUploadFriend add = start(LocalUploadFriend.class, new Intent());
		type(add, R.id.local_upload_nameedit, "张三");
		// Dashes, spaces and +86 are stripped before sending, as the slot-0 value "13800001111"
		// below shows.
		type(add, R.id.local_upload_phoneedit, "+86 138-0000-1111");
		type(add, R.id.local_upload_homeedit, "021-12345678");
		click(add, R.id.fcheck_for_mobile);
		// Choosing home after mobile unchecks mobile, so only one default is kept, and the choice
		// brings up a dialog that the await waits for.
		click(add, R.id.fcheck_for_home);
		assertFalse(((CheckBox) add.findViewById(R.id.fcheck_for_mobile)).isChecked());
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		click(add, R.id.addfriend_collect);
		awaitToast("联系人添加成功!");
		// Slot 0 holds the mobile number, slot 3 the home number and slot 5 the default-call code,
		// here "4" for home, matching the 4 = home typing used by uploads.
		assertArrayEquals(new String[] { "13800001111", null, null, "02112345678", null, "4" },
				server.contacts(PHONE).get("张三"));
		// The cleared form clears the choice with its number.
		assertEquals("", text(add, R.id.local_upload_nameedit));
		assertFalse(((CheckBox) add.findViewById(R.id.fcheck_for_home)).isChecked());
		// index is back at 0 once the form is cleared.
		assertEquals(0, add.index);
	}

	@Test
	public void anEditFromTheUnrecognisedListChangesTheContactAndTheStoredList() throws Exception {
		// The server copy carries the old name, so the test can see the edit replace it instead of
		// adding a second contact.
		server.addContact(PHONE, "李四", "12345");
		UserInfo contact = contact("李四", "12345");
		List<UserInfo> unrecognised = new ArrayList<UserInfo>();
		unrecognised.add(contact);
		// GlobalStore holds the unrecognised list and the prefs flag marks it present; a
		// successful edit must remove the contact from that list, which the empty-list check below
		// verifies.
		GlobalStore.getInstance().setValue(unrecognised);
		PrefsUtil.putString("IsUNavailableUpLoadContacts", "1", ApplicationEx.getInstance());
		// from = 2 opens the screen on the unrecognised-list path.
		delFriend edit = start(delFriend.class, open(contact, 2));
		type(edit, R.id.delFriend_nameedit, "李四四");
		type(edit, R.id.delFriend_phoneedit, "13900002222");
		click(edit, R.id.delfriend_collect);
		awaitToast("修改联系人成功!");
		// An edit that makes no default choice sends an empty slot 5.
		assertArrayEquals(new String[] { "13900002222", null, null, null, null, "" },
				server.contacts(PHONE).get("李四四"));
		assertFalse(server.contacts(PHONE).containsKey("李四"));
		assertTrue(((List<?>) GlobalStore.getInstance().getValue()).isEmpty());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void aConfirmedDeleteRemovesTheContact() throws Exception {
		server.addContact(PHONE, "王五", "13900003333");
		delFriend friend = start(delFriend.class, open(contact("王五", "13900003333"), 1));
		click(friend, R.id.delFriend_del);
		// The delete runs only after the confirmation's positive button is pressed; the dialog is
		// up as soon as the click returns, so no await comes before it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitToast("删除联系人成功!");
		assertTrue(server.contacts(PHONE).isEmpty());
		assertTrue(friend.isFinishing());
	}

	/** Only the default chosen: the save still sends it, and a later save without a choice keeps it. */
	@Test
	public void aChosenDefaultNumberIsSentWithTheSave() throws Exception {
		// The fourth number puts a home number in slot 3 on the server, and setDepartment gives
		// the opened contact the same number.
		server.addContact(PHONE, "赵六", "13900004444", null, null, "02187654321");
		UserInfo contact = contact("赵六", "13900004444");
		contact.setDepartment("02187654321");
		delFriend friend = start(delFriend.class, open(contact, 1));
		click(friend, R.id.fcheck_for_home);
		// Setting the default is its own step with its own dialog, so the test waits for that
		// dialog's success message before saving.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "设置默认呼叫成功！".equals(shownMessage()));
		click(friend, R.id.delfriend_collect);
		awaitToast("修改联系人成功!");
		assertEquals("4", server.contacts(PHONE).get("赵六")[5]);

		// A second screen opened from the same UserInfo makes no choice, yet slot 5 stays "4", so
		// a save without a choice keeps the default already stored.
		friend = start(delFriend.class, open(contact, 1));
		type(friend, R.id.delFriend_phoneedit, "13900005555");
		click(friend, R.id.delfriend_collect);
		await(() -> "13900005555".equals(server.contacts(PHONE).get("赵六")[0]));
		assertEquals("4", server.contacts(PHONE).get("赵六")[5]);
	}

	@Test
	public void theEditFormRefusesWhatItChecksAndShowsTheServersRefusal() throws Exception {
		server.addContact(PHONE, "孙七", "13900006666");
		server.addContact(PHONE, "周八", "13900007777");
		delFriend friend = start(delFriend.class, open(contact("孙七", "13900006666"), 1));
		// An unchanged form, then an empty name, then no number give three local refusals, each
		// with its own toast.
		click(friend, R.id.delfriend_collect);
		awaitToast("您的联系人信息未作修改");
		type(friend, R.id.delFriend_nameedit, "");
		click(friend, R.id.delfriend_collect);
		awaitToast("请输入联系人姓名!");
		type(friend, R.id.delFriend_nameedit, "孙七");
		type(friend, R.id.delFriend_phoneedit, "");
		click(friend, R.id.delfriend_collect);
		awaitToast("请至少输入一个号码!");
		// A rename to a name the server already holds is refused by the server: the error layout
		// shows its text, and the other contact's number stays as it was.
		type(friend, R.id.delFriend_nameedit, "周八");
		type(friend, R.id.delFriend_phoneedit, "13900006666");
		click(friend, R.id.delfriend_collect);
		await(() -> friend.errorLayout.getVisibility() == View.VISIBLE);
		assertEquals("联系人姓名已存在", text(friend, R.id.error_txt));
		assertEquals("13900007777", server.contacts(PHONE).get("周八")[0]);
	}

	@Test
	public void theAddFormRefusesWhatItChecksAndShowsTheServersRefusal() throws Exception {
		server.addContact(PHONE, "吴九", "13900008888");
		LocalUploadFriend add = start(LocalUploadFriend.class, new Intent());
		// The add form checks in the same order, name first and then at least one number; the
		// local_upload_byedit field alone counts as a number.
		click(add, R.id.addfriend_collect);
		awaitToast("请输入联系人姓名");
		type(add, R.id.local_upload_nameedit, "吴九");
		click(add, R.id.addfriend_collect);
		awaitToast("请至少输入一个号码");
		type(add, R.id.local_upload_byedit, "13900009999");
		click(add, R.id.addfriend_collect);
		await(() -> add.localErrorLayout.getVisibility() == View.VISIBLE);
		assertEquals("联系人姓名已存在", text(add, R.id.logcalerror_txt));
		assertEquals("13900008888", server.contacts(PHONE).get("吴九")[0]);
	}

	@Test
	public void clearingAStoredNumberSavesItsRemoval() throws Exception {
		server.addContact(PHONE, "钱十", "13900001234", null, null, "02100001111");
		UserInfo contact = contact("钱十", "13900001234");
		contact.setDepartment("02100001111");
		delFriend friend = start(delFriend.class, open(contact, 1));
		// Emptying the home field sends null in slot 3, so the stored number is removed rather
		// than kept, and slot 5 goes back to empty.
		type(friend, R.id.delFriend_homeedit, "");
		click(friend, R.id.delfriend_collect);
		awaitToast("修改联系人成功!");
		assertArrayEquals(new String[] { "13900001234", null, null, null, null, "" }, server.contacts(PHONE).get("钱十"));
	}

	/** An empty reply to the add is told as a failed add, and one to its log-in as a refused log-in. */
	@Test
	public void emptyRepliesToAnAddAreToldAsFailures() throws Exception {
		LocalUploadFriend add = start(LocalUploadFriend.class, new Intent());
		type(add, R.id.local_upload_nameedit, "郑十一");
		type(add, R.id.local_upload_phoneedit, "13900001235");
		// replyEmpty makes the server answer the named method with an empty body; an empty add
		// reply gives the failure toast, and an empty log-in reply on the next try leads to
		// LoginActivity.
		server.replyEmpty("CreateContactsAndDefauleCall");
		click(add, R.id.addfriend_collect);
		awaitToast("收藏联系人信息失败");
		server.replyEmpty("LoginForMobile");
		click(add, R.id.addfriend_collect);
		assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
	}

	private static UserInfo contact(String name, String mobile) {
		UserInfo contact = new UserInfo();
		// The name goes through setMobile and the number through setCompanyName; other UserInfo
		// fields stay unset unless a test sets them.
		contact.setMobile(name);
		contact.setCompanyName(mobile);
		return contact;
	}

	/** The intent AlphaItemClickListener (from 1) and UnavailableItemClickListener (from 2) build. */
	private static Intent open(UserInfo contact, int from) {
		return new Intent().putExtra("ContactInfo", contact).putExtra("from", from);
	}

	private static String shownMessage() {
		// Reads the latest dialog's message view directly, because the default-call result is
		// shown there and not as a toast.
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText()
				.toString();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
