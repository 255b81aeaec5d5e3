/*
 * Drives the service-layer calls against a ServiceServer started on the port of the application's
 * service URL, so the calls reach it unchanged. Each call leaves its outcome in the ServiceResult
 * singleton. data() asserts status 0 and returns the payload. open() undoes the reply encoding
 * (Base64, decryption with KEY, then gunzip where used) before Gson parses the JSON, as the
 * calling tasks do. Tests cover upload and listing, login, registration, add and edit, the update
 * check, and an unreachable server.
 */
package com.elvitor.contactsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.ContactTel;
import com.elvitor.contact.UserContact;
import com.elvitor.contact.UserContactList;
import com.elvitor.crypto.CryptoUtil;
import com.elvitor.onstar.service.ContactEntity;
import com.elvitor.onstar.service.ContactsUpdater;
import com.elvitor.onstar.service.CreateContactsAndDefaultCall;
import com.elvitor.onstar.service.IsContactByTel;
import com.elvitor.onstar.service.LoginCall;
import com.elvitor.onstar.service.Register;
import com.elvitor.onstar.service.RegistrationCodeSender;
import com.elvitor.onstar.service.SelectUserContactsForMobile;
import com.elvitor.protocol.CheckTelAndCodeBean;
import com.elvitor.protocol.LoginResult;
import com.elvitor.protocol.RegisterResult;
import com.elvitor.protocol.SelectUserContactsResult;
import com.elvitor.protocol.SendCodeToRegResult;
import com.elvitor.protocol.UserContactListResponse;
import com.elvitor.protocol.UserContactListResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServiceServer;

/** The service layer against the stand-in server on the port of service_url; replies decoded as the tasks do. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
	/**
	 * The same key encrypts the upload payload and decrypts every reply in open().
	 */
	private static final byte[] KEY = "REPLACE_WITH_24_BYTE_KEY".getBytes();
	private static final String PHONE = "13800000000";
	private ServiceServer server;

	@Before
	public void start() throws Exception {
		// The port must match the service URL, since the calls build their address from it.
		server = ServiceServer.start(URI.create(ApplicationEx.getInstance().getServiceUrl()).getPort());
		// One known account gives the login and contact tests a phone and password the server
		// accepts.
		server.addAccount(PHONE, "secret");
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
	}

	private static Object data() {
		// Every reply read through data() must come from a call that succeeded, i.e. status 0.
		assertEquals(0, ServiceResult.getInstance().getStatus());
		return ServiceResult.getInstance().getData();
	}

	/** Base64, decrypt, (gunzip,) UTF-8: as the tasks read an encrypted reply. */
	private static String open(Object reply, boolean gzip) throws Exception {
		// Steps run in reverse of how a reply is built; gunzipping before decryption would fail.
		byte[] data = CryptoUtil.decrypt(KEY, Base64.decode(reply.toString(), Base64.DEFAULT));
		return new String(gzip ? GzipUtil.decompress(data) : data, "UTF-8");
	}

	/**
	 * typeAndNumber alternates type and number. contact("Bob", "2", "12ab") gives one number of
	 * type 2, and contact("Empty") gives none. An odd count throws ArrayIndexOutOfBoundsException
	 * on the last pair.
	 */
	private static UserContact contact(String name, String... typeAndNumber) {
		UserContact contact = new UserContact();
		contact.setName(name);
		for (int i = 0; i < typeAndNumber.length; i += 2) {
			ContactTel tel = new ContactTel();
			tel.setContactType(typeAndNumber[i]);
			tel.setPhoneNum(typeAndNumber[i + 1]);
			contact.addTel(tel);
		}
		return contact;
	}

	@Test
	public void uploadAsFirstUploadBuildsItThenListAsContactsLoadTaskReadsIt() throws Exception {
		UserContactList upload = new UserContactList();
		upload.addUserContact(contact("张三", "1", "13912345678", "4", "02112345678"));
		upload.addUserContact(contact("Bob", "2", "12ab"));
		upload.addUserContact(contact("Empty"));
		// Built as a first upload builds it: JSON in UTF-8, gzipped, encrypted, then Base64
		// without line breaks.
		byte[] payload = GzipUtil.compress(new Gson().toJson(upload).getBytes("UTF-8"));
		ContactUploader.uploadContactsJson(PHONE, Base64.encodeToString(CryptoUtil.encrypt(KEY, payload), Base64.NO_WRAP), "0");

		// Code 201 and only the two contacts that could not be stored come back, each with one
		// number whose Info gives the reason.
		ContactQueryResult result = new Gson().fromJson(open(data(), true), ContactQueryResult.class);
		assertEquals("201", result.getProperty(0));
		assertEquals(2, result.getContactList().size());
		assertEquals("号码无法识别：12ab", result.getContactList().get(0).getTel().get(0).getInfo());
		assertEquals("没有可用的号码", result.getContactList().get(1).getTel().get(0).getInfo());

		// The list reply carries its contacts in TObj, gzipped and encrypted like the upload.
		SelectUserContactsForMobile.selectUserContactsForMobile(PHONE, "1");
		SelectUserContactsResult select = (SelectUserContactsResult) data();
		assertEquals("200", select.getReturnCode());
		List<ContactEntity> cloud = new Gson().fromJson(open(select.getTObj(), true),
				new TypeToken<List<ContactEntity>>() {}.getType());
		// All three uploaded contacts are stored, including those refused above. A stored contact
		// with an unrecognised number has canIvr 0 and keeps the error text.
		assertEquals(3, cloud.size());
		assertEquals("张三", cloud.get(0).getName());
		assertEquals(1, cloud.get(0).getCanIvr());
		assertEquals("4", cloud.get(0).getNumbers().get(1).getTypeId());
		assertEquals("02112345678", cloud.get(0).getNumbers().get(1).getNumber());
		assertEquals(0, cloud.get(1).getCanIvr());
		assertEquals("号码无法识别：12ab", cloud.get(1).getError());
	}

	@Test
	public void loginAsLoginTaskAndFavoritesAutoLoginTaskReadIt() throws Exception {
		// ServiceApi.login returns its result directly, so it is read without data(); this reply
		// is encrypted but not gzipped.
		LoginResult login = new Gson().fromJson(open(ServiceApi.login(PHONE, "secret", "").getData(), false),
				LoginResult.class);
		assertEquals(0, login.getLoginState());
		// LoginInfo is itself a JSON string; its areaCode is what the login screen later stores.
		assertEquals("021", new JSONObject(login.getLoginInfo()).getString("areaCode"));
		assertNotNull(login.getEntityUserDb().getUserId());

		// A wrong password gives login state 3 and an unknown phone gives 1, while 0 means
		// success.
		LoginCall.login(PHONE, "wrong", "");
		assertEquals(3, ((LoginResult) data()).getLoginState());
		LoginCall.login("13900000000", "secret", "");
		assertEquals(1, ((LoginResult) data()).getLoginState());
	}

	@Test
	public void registrationNeedsAFreePhoneAndTheCodeSentToIt() {
		RegistrationCodeSender.sendRegistrationCode(PHONE);
		// Asking for a registration code for an already registered phone is refused with 202.
		assertEquals("202", ((SendCodeToRegResult) data()).getProperty(0));

		String phone = "13900000001";
		RegistrationCodeSender.sendRegistrationCode(phone);
		assertEquals("200", ((SendCodeToRegResult) data()).getProperty(0));
		// server.lastCode returns the code the server sent; appending a digit guarantees a wrong
		// code, giving 203.
		CheckTelAndCodeService.checkTelAndCode(phone, server.lastCode(phone) + "1");
		assertEquals("203", ((CheckTelAndCodeBean) data()).getProperty(0));
		CheckTelAndCodeService.checkTelAndCode(phone, server.lastCode(phone));
		assertEquals("200", ((CheckTelAndCodeBean) data()).getProperty(0));
		// Registration only succeeds after the code check, and the new phone then logs in with
		// state 0.
		Register.register("", "", phone, "pw", "", "", "");
		assertEquals("200", ((RegisterResult) data()).getProperty(0));
		LoginCall.login(phone, "pw", "");
		assertEquals(0, ((LoginResult) data()).getLoginState());
	}

	@Test
	public void addAndEditContactAsCreateContactTaskAndEditContactTaskReadIt() throws Exception {
		// Seeding "Li" first makes adding another "Li" a duplicate, refused with 300 and the
		// reason in the first number's Info.
		server.addContact(PHONE, "Li", "13912345678");
		CreateContactsAndDefaultCall.createContactsAndDefaultCall(PHONE,
				new Gson().toJson(contact("Li", "1", "13700000000")), "1");
		UserContactListResponse add = new Gson().fromJson(open(data(), false), UserContactListResponse.class);
		assertEquals("300", add.getProperty(0));
		assertEquals("联系人姓名已存在", add.getListEntity().getContacts().get(0).getTel().get(0).getInfo());

		// The update addresses the contact by its old name; afterwards the server keeps only "Li
		// Lei", whose stored element 2 is the new number.
		ContactsUpdater.updateContactsAndDefaultCall(PHONE, "Li", new Gson().toJson(contact("Li Lei", "3", "02187654321")),
				"3");
		UserContactListResult edit = new Gson().fromJson(open(data(), false), UserContactListResult.class);
		assertEquals("200", edit.getProperty(0));
		assertEquals(Arrays.asList("Li Lei"), Arrays.asList(server.contacts(PHONE).keySet().toArray()));
		assertEquals("02187654321", server.contacts(PHONE).get("Li Lei")[2]);
	}

	@Test
	public void updateCheckReadsTheVersionAndFetchesTheApk() throws Exception {
		// The server serves the three bytes at the update URL it reports, so the download can be
		// checked by length.
		server.setVersion("1.1.0", "新版本", true, new byte[] { 1, 2, 3 });
		ServiceApi.getAppUpdateInfo();
		AppVersionInfo info = ((GetAppUpdateInfoResult) data()).getUpdateInfo().getVersionList().get(0);
		assertEquals("1.1.0", info.getVersion());
		assertEquals("apk", info.getFileType());
		assertEquals("新版本", info.getUpdateInfo());
		assertTrue(info.getNeedUpdate());
		InputStream apk = new URL(info.getUpdateUrl()).openStream();
		assertEquals(3, apk.readAllBytes().length);
		apk.close();
	}

	@Test
	public void aServerThatDoesNotAnswerGivesANonZeroStatus() {
		// Stopped and nulled first so that stop() after the test does not stop it twice. The call
		// then cannot connect, and must leave a non-zero status with null data.
		server.stop();
		server = null;
		IsContactByTel.isContactByTel(PHONE);
		assertNotEquals(0, ServiceResult.getInstance().getStatus());
		assertNull(ServiceResult.getInstance().getData());
	}
}
