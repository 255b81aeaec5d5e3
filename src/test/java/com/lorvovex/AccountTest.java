/*
 * Runs the account flows through the screens as a user would: logging in, registering with the
 * code the server hands out, recovering and changing the password, and logging out. It also checks
 * the order in which each form rejects bad input. Helpers fill fields by view id, tap buttons, and
 * wait for the next started Intent or toast. The account PHONE with PWD, the server, and start,
 * type, click and the await helpers come from JobTest. Outcomes are read from stored preferences,
 * toast text and which activity is launched next.
 */
package com.lorvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.shanghaionstarvc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: log in, register, recover and change the password, log out. */
public class AccountTest extends JobTest {
	/**
	 * Not registered on the server at the start of a test, so registration and the unknown-phone
	 * refusals use it.
	 */
	static final String NEW_PHONE = "13900000001";

	static String pref(String key) {
		return PrefsUtil.getString(key, ApplicationEx.getInstance());
	}

	/** Checks a form synchronously: sets the fields (id, text pairs), taps the button and returns the toast. */
	static String check(Activity a, int button, Object... fields) {
		// Cleared first so the returned text belongs to this tap; replies from the server arrive
		// later and are waited for with awaitToast instead.
		ShadowToast.reset();
		// fields alternate a view id (an Integer) and its text; an odd count throws on the last
		// pair.
		for (int i = 0; i < fields.length; i += 2)
			type(a, (Integer) fields[i], (String) fields[i + 1]);
		click(a, button);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Opens the settings tab of the main page, as a user taps it. */
	static void settings(WhiteStar main) throws InterruptedException {
		click(main, R.id.setimg);
		// The tab switches asynchronously, so callers wait until the settings layout is shown.
		await(() -> main.settingLayout.isShown());
	}

	static void assertStarted(Class<?> type, Intent intent) {
		// Compares the target class name, so intent must name an explicit component.
		assertEquals(type.getName(), intent.getComponent().getClassName());
	}

	static void logIn(String phone, String pwd) throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.loginphonenum, phone);
		type(login, R.id.loginpassword, pwd);
		click(login, R.id.login);
		// Passes only when logging in launches the main page.
		assertStarted(WhiteStar.class, awaitStarted());
	}

	@Test
	public void aRegisteredAccountLogsInAndLandsOnTheMainPage() throws Exception {
		logIn(PHONE, PWD);
		// A successful login stores IsLogined "1", the phone and the password, and takes areaCode
		// from the server's LoginInfo JSON.
		assertEquals("1", pref("IsLogined"));
		assertEquals(PHONE, pref("MSC_PHONENUM"));
		assertEquals(PWD, ContactUtils.getPassword(ApplicationEx.getInstance()));
		assertEquals("021", pref("areaCode"));
	}

	@Test
	public void registerWithThePrintedCodeLandsOnTheMainPageLoggedIn() throws Exception {
		Registers reg = start(Registers.class, null);
		type(reg, R.id.registernum, NEW_PHONE);
		click(reg, R.id.btn_registerVerification_code);
		awaitToast("验证码已下发，请注意查收!");
		// The server keeps the last code it sent to each phone, so the test reads it back instead
		// of receiving a message.
		type(reg, R.id.register_verification_edit, server.lastCode(NEW_PHONE));
		type(reg, R.id.newpassword_edit1, "pw1");
		type(reg, R.id.confirmpassword_edit2, "pw1");
		click(reg, R.id.register_btn_done);
		assertStarted(WhiteStar.class, awaitStarted());
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", pref("IsLogined"));
		assertEquals(NEW_PHONE, ContactUtils.getPhoneNumber(ApplicationEx.getInstance()));
		// Logging in again proves the new account's password was stored on the server.
		logIn(NEW_PHONE, "pw1");
	}

	@Test
	public void recoverThenLogInWithTheNewPassword() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		click(login, R.id.login_findps);
		Intent next = awaitStarted();
		assertStarted(FindpsOne.class, next);
		FindpsOne one = start(FindpsOne.class, next);
		type(one, R.id.findpsone_phone_edit, PHONE);
		click(one, R.id.btn_Verification_code);
		awaitToast("验证码已下发，请注意查收!");
		type(one, R.id.findpsone_verification_edit, server.lastCode(PHONE));
		click(one, R.id.findpsone_btn_next);
		next = awaitStarted();
		assertStarted(FindpsTwo.class, next);
		FindpsTwo two = start(FindpsTwo.class, next);
		type(two, R.id.findpstwo_ps_edit, "pw2");
		type(two, R.id.findpstwo_confirm_edit, "pw2");
		click(two, R.id.findpstwo_btn_done);
		assertStarted(LoginActivity.class, awaitStarted());
		assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
		// Both recovery screens must finish once the password is changed.
		assertTrue(one.isFinishing() && two.isFinishing());
		logIn(PHONE, "pw2");
	}

	@Test
	public void changePasswordThenLogInWithIt() throws Exception {
		loggedIn();
		WhiteStar main = start(WhiteStar.class, null);
		settings(main);
		click(main, R.id.changepassword);
		PasswordChange change = start(PasswordChange.class, awaitStarted());
		check(change, R.id.passwordchange_btn_done, R.id.oldpassword_edit, PWD, R.id.newpassword_edit, "pw3",
				R.id.confirmpassword_edit, "pw3");
		assertStarted(LoginActivity.class, awaitStarted());
		assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
		// The stored password is updated before returning to login, and the main page is finished.
		assertEquals("pw3", ContactUtils.getPassword(change));
		assertTrue(main.isFinishing());
		logIn(PHONE, "pw3");
	}

	@Test
	public void logOutLandsOnLoginWithTheStoredLoginCleared() throws Exception {
		loggedIn();
		WhiteStar main = start(WhiteStar.class, null);
		settings(main);
		click(main, R.id.loginout);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The message is matched exactly, including its trailing space.
		assertEquals("确定要注销当前用户？ ", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertStarted(LoginActivity.class, awaitStarted());
		assertTrue(main.isFinishing());
		assertEquals("0", pref("IsLogined"));
		// Joined, the four values are "" only if every one is empty; a null among them would add
		// "null".
		assertEquals("", pref("MSC_PHONENUM") + pref("MSC_PWD") + pref("PHONENUMBER") + pref("USERPWD"));
	}

	@Test
	public void loginChecksNetworkPhoneFormatAndPasswordInOrder() {
		LoginActivity login = start(LoginActivity.class, null);
		ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Without an active network the network check fails first; the network is restored so the
		// later checks get past it.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("网络环境不稳定，请稍后再试！", check(login, R.id.login));
		shadowOf(cm).setActiveNetworkInfo(network);
		assertEquals("请输入正确的开户手机号", check(login, R.id.login, R.id.loginphonenum, ""));
		// An eleven-digit number starting with 12 is refused like an empty one.
		assertEquals("请输入正确的开户手机号", check(login, R.id.login, R.id.loginphonenum, "12800000000"));
		// Spaces around a valid phone are accepted, so the next check, the password, is the one
		// that fails.
		assertEquals("请您输入密码", check(login, R.id.login, R.id.loginphonenum, " " + PHONE + " "));
		ShadowToast.reset();
		type(login, R.id.loginphonenum, "1380000");
		// Pressing done on the password field runs the same checks as the button; the seven-digit
		// phone is refused.
		login.passwordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("请输入正确的开户手机号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRefusedLoginShowsTheServersText() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		check(login, R.id.login, R.id.loginphonenum, PHONE, R.id.loginpassword, "wrong");
		awaitToast("密码错误，请重新输入");
		// A wrong password clears the password field, whereas an unknown phone keeps it.
		assertEquals("", login.passwordEdit.getText().toString());
		check(login, R.id.login, R.id.loginphonenum, NEW_PHONE, R.id.loginpassword, "pw");
		awaitToast("该手机号码未注册");
		assertEquals("pw", login.passwordEdit.getText().toString());
		// IsLogined was never written, so it stays empty.
		assertEquals("", pref("IsLogined"));
	}

	@Test
	public void registerChecksPhoneCodeAndPasswordsInOrderAndTheServerRefusesAWrongCode() throws Exception {
		Registers reg = start(Registers.class, null);
		int send = R.id.btn_registerVerification_code, done = R.id.register_btn_done;
		assertEquals("请输入正确的开户手机号", check(reg, send, R.id.registernum, ""));
		assertEquals("请输入正确的开户手机号", check(reg, send, R.id.registernum, "1390000000"));
		check(reg, send, R.id.registernum, PHONE);
		awaitToast("该手机号码已注册");
		assertEquals("请输入正确的开户手机号", check(reg, done, R.id.registernum, ""));
		assertEquals("请输入正确的开户手机号", check(reg, done, R.id.registernum, "1390000000"));
		assertEquals("您未输入验证码或验证码有误，请重新输入", check(reg, done, R.id.registernum, NEW_PHONE));
		assertEquals("请您输入密码", check(reg, done, R.id.register_verification_edit, "000000"));
		assertEquals("请您输入确认密码", check(reg, done, R.id.newpassword_edit1, "pw1"));
		assertEquals("确认密码必须和密码保持一致", check(reg, done, R.id.confirmpassword_edit2, "pw2"));
		check(reg, send, R.id.registernum, NEW_PHONE);
		awaitToast("验证码已下发，请注意查收!");
		// With the phone sent a code and both passwords now "pw1", only the server can refuse, and
		// it refuses the wrong code.
		check(reg, done, R.id.register_verification_edit, "000000", R.id.confirmpassword_edit2, "pw1");
		awaitToast("验证码错误");
		assertEquals("", pref("IsLogined"));
	}

	@Test
	public void recoverChecksTheCodesLengthAndTheServerRefusesAWrongCodeOrAnUnknownPhone() throws Exception {
		FindpsOne one = start(FindpsOne.class, null);
		check(one, R.id.btn_Verification_code, R.id.findpsone_phone_edit, NEW_PHONE);
		awaitToast("该手机号码未注册");
		check(one, R.id.btn_Verification_code, R.id.findpsone_phone_edit, PHONE);
		awaitToast("验证码已下发，请注意查收!");
		String code = server.lastCode(PHONE);
		assertEquals("您未输入验证码或验证码有误，请重新输入",
				check(one, R.id.findpsone_btn_next, R.id.findpsone_verification_edit, code.substring(1)));
		check(one, R.id.findpsone_btn_next, R.id.findpsone_verification_edit, "000000");
		awaitToast("验证码错误");
	}

	@Test
	public void changePasswordChecksTheOldPasswordAndTheConfirmation() throws Exception {
		loggedIn();
		PasswordChange change = start(PasswordChange.class, null);
		int done = R.id.passwordchange_btn_done;
		assertEquals("请您输入原始密码", check(change, done));
		// The old password is compared with the stored one locally, before any network call.
		assertEquals("您输入的原始密码不正确，请重新输入", check(change, done, R.id.oldpassword_edit, "wrong"));
		assertEquals("请您输入密码", check(change, done, R.id.oldpassword_edit, PWD));
		assertEquals("请您输入确认密码", check(change, done, R.id.newpassword_edit, "pw3"));
		assertEquals("确认密码必须和密码保持一致", check(change, done, R.id.confirmpassword_edit, "pw4"));
		// A mismatched confirmation clears the confirmation field.
		assertEquals("", change.confirmPasswordEdit.getText().toString());
	}

	@Test
	public void changePasswordLogsInFirstWhenNotLoggedIn() throws Exception {
		loggedIn();
		// Forcing IsLogined to "0" makes the change screen log in before changing the password.
		PrefsUtil.putString("IsLogined", "0", ApplicationEx.getInstance());
		start(WhiteStar.class, null);
		PasswordChange change = start(PasswordChange.class, null);
		// The server now holds a different password, so that first login is refused and a message
		// dialog appears.
		server.addAccount(PHONE, "changedElsewhere");
		check(change, R.id.passwordchange_btn_done, R.id.oldpassword_edit, PWD, R.id.newpassword_edit, "pw3",
				R.id.confirmpassword_edit, "pw3");
		await(() -> change.messageDialog != null && change.messageDialog.isShowing());
		assertEquals("您的账号已在另一台设备上登录，请重新登录!", shadowOf(change.messageDialog).getMessage().toString());
		// Restoring the password lets the retried tap log in, change the password to pw3, store it
		// and return to login.
		server.addAccount(PHONE, PWD);
		click(change, R.id.passwordchange_btn_done);
		assertStarted(LoginActivity.class, awaitStarted());
		assertEquals("1", pref("IsLogined"));
		assertEquals("pw3", pref("MSC_PWD"));
	}
}
