/*
 * Tests SoapClient.call against an HttpServer bound to a free loopback port before each test. The
 * handler records the raw request body and SOAPAction header, wraps whatever the test put in reply
 * in a SOAP envelope, and answers with status. Each test sets reply, and status where needed,
 * before calling. It then checks what was sent and how the reply was read into the classes
 * registered by element name. Unregistered replies come back as maps, and faults come back as
 * exceptions.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elvitor.contact.UserContact;
import com.elvitor.protocol.CheckTelAndCodeResult;
import com.elvitor.protocol.CreateUserAdviceResult;
import com.elvitor.protocol.DeleteAllContactsResult;
import com.elvitor.protocol.DeleteContactsResult;
import com.elvitor.protocol.LoginResponse;
import com.elvitor.protocol.LoginResult;
import com.elvitor.protocol.SendCodeResponse;
import com.elvitor.protocol.UserContactListResponse;
import com.elvitor.protocol.UserInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.robolectric.RobolectricTestRunner;

/** SoapClient.call against a SOAP endpoint opened on loopback by the test. */
@RunWith(RobolectricTestRunner.class)
public class SoapClientTest {
	private static final String NS = "http://tempuri.org/";
	private HttpServer server;
	private String url;
	/**
	 * Written by the test thread and read by the server's handler thread, hence volatile; 200
	 * unless a test sets otherwise.
	 */
	private volatile int status = 200;
	private volatile String reply;
	private volatile String request, soapAction;

	@Before
	public void start() throws IOException {
		// Port 0 lets the system pick a free port; url is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
			// reply holds only the body content, so every test's reply is sent as a full envelope.
			byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n <soap:Body>\n"
					+ reply + "\n </soap:Body>\n</soap:Envelope>").getBytes(StandardCharsets.UTF_8);
			// The exact byte length is sent as the content length, so the client reads exactly one
			// envelope.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Service.asmx";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Every parameter is declared as a string; a null value is sent as a nil element, as the login
	 * test checks.
	 */
	private static PropertyInfo param(String name, Object value) {
		PropertyInfo p = new PropertyInfo();
		p.name = name;
		p.type = PropertyInfo.STRING_CLASS;
		p.value = value;
		return p;
	}

	@Test
	public void loginReplyIsReadIntoNestedBeans() throws Exception {
		// The Unknown element with its own child sits between known fields; reading must skip it
		// and still fill EntityUserDB and isHaveToken after it.
		reply = "<LoginResponse xmlns=\"" + NS + "\"><LoginResult><LoginState>3</LoginState>"
				+ "<LoginInfo>{\"areaCode\":\"021\"}</LoginInfo><Unknown><x>1</x></Unknown>"
				+ "<EntityUserDB><UserID>42</UserID><IsHaveToken>1</IsHaveToken></EntityUserDB>"
				+ "<isHaveToken>true</isHaveToken></LoginResult></LoginResponse>";
		List<PropertyInfo> params = new ArrayList<PropertyInfo>();
		params.add(param("phone", "13800000000"));
		params.add(param("imei", null));
		Object result = SoapClient.call(url, NS, "Login", params,
				Collections.<String, Class>singletonMap("LoginResponse", LoginResponse.class));

		// Parameters must appear in the order added, inside an element named for the method in the
		// given namespace, with the null imei sent as i:nil.
		assertTrue(request, request.contains("<v:Body><Login xmlns=\"" + NS
				+ "\"><phone>13800000000</phone><imei i:nil=\"true\" /></Login></v:Body>"));
		// The SOAPAction header is the namespace followed by the method name, in double quotes.
		assertEquals("\"" + NS + "Login\"", soapAction);
		LoginResult login = ((LoginResponse) result).getResult();
		assertEquals(3, login.getLoginState());
		// By index, property 3 is LoginInfo kept as raw text, property 12 is isHaveToken read as a
		// boolean, and property 1 is the nested UserInfo. That UserInfo's property 8 is
		// IsHaveToken read as the int 1.
		assertEquals("{\"areaCode\":\"021\"}", login.getProperty(3));
		assertEquals(true, login.getProperty(12));
		assertEquals("42", ((UserInfo) login.getProperty(1)).getUserId());
		assertEquals(1, ((UserInfo) login.getProperty(1)).getProperty(8));
	}

	@Test
	public void listRepliesAndUnregisteredReplies() throws Exception {
		// Two contacts. The first has two numbers, the second of which has an empty Info element.
		// The second contact has an empty Tel element.
		reply = "<UserContactListResponse xmlns=\"" + NS + "\"><ReturnCode>200</ReturnCode><ListEntityUserContact>\n"
				+ "  <Mod_UserContact><Name>Li</Name><Tel><Mod_ContactTel><PhoneNum>1</PhoneNum></Mod_ContactTel>"
				+ "<Mod_ContactTel><PhoneNum>2</PhoneNum><Info /></Mod_ContactTel></Tel></Mod_UserContact>"
				+ "<Mod_UserContact><Name>Wang</Name><Tel /></Mod_UserContact></ListEntityUserContact></UserContactListResponse>";
		UserContactListResponse list = (UserContactListResponse) SoapClient.call(url, NS, "CreateContacts", null,
				Collections.<String, Class>singletonMap("UserContactListResponse", UserContactListResponse.class));
		assertEquals("200", list.getProperty(0));
		assertEquals(2, list.getListEntity().size());
		UserContact li = list.getListEntity().get(0);
		assertEquals("Li", li.getName());
		assertEquals(2, li.getTel().size());
		assertEquals("2", li.getTel().get(1).getPhoneNum());
		// An empty element is read as "" rather than null.
		assertEquals("", li.getTel().get(1).getInfo());
		// An empty list element is read as an empty list, not null.
		assertEquals(0, list.getListEntity().get(1).getTel().size());

		reply = "<IsContactByTelResponse xmlns=\"" + NS + "\"><IsContactByTelResult>1</IsContactByTelResult></IsContactByTelResponse>";
		// With no class map, the response's child elements come back as a map of element name to
		// text.
		Map<?, ?> plain = (Map<?, ?>) SoapClient.call(url, NS, "IsContactByTel", null, null);
		assertEquals(Collections.singletonMap("IsContactByTelResult", "1"), plain);
	}

	@Test
	public void faultReachesTheCallerAsIOException() throws Exception {
		// A 500 status with a Fault body must surface as an IOException carrying the faultstring.
		status = 500;
		reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>wrong password</faultstring></soap:Fault>";
		try {
			SoapClient.call(url, NS, "Login", null, null);
			// Reached only if call returns normally, which fails the test.
			fail();
		} catch (IOException e) {
			assertEquals("wrong password", e.getMessage());
		}
	}

	/** A nil field of a reply is left unset and the others are read. */
	@Test
	public void nilFieldsAreLeftUnset() throws Exception {
		// methods and replies are parallel arrays: the i-th class is registered under the i-th
		// method name plus "Response".
		String[] methods = { "SendCode", "DeleteContacts", "CheckTelAndCode", "CreateUserAdvice", "DeleteAllContacts" };
		Class[] replies = { SendCodeResponse.class, DeleteContactsResult.class, CheckTelAndCodeResult.class,
				CreateUserAdviceResult.class, DeleteAllContactsResult.class };
		for (int i = 0; i < methods.length; i++) {
			// The response element declares the i prefix so that ReturnMessage's i:nil attribute
			// is understood.
			reply = "<" + methods[i] + "Response xmlns=\"" + NS + "\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"><"
					+ methods[i] + "Result><ReturnCode>201</ReturnCode><ReturnMessage i:nil=\"true\" /></" + methods[i]
					+ "Result></" + methods[i] + "Response>";
			// Property 0 of each response is its Result object. That object's property 0 is
			// ReturnCode and property 1 is ReturnMessage.
			KvmSerializable bean = (KvmSerializable) ((KvmSerializable) SoapClient.call(url, NS, methods[i], null,
					Collections.<String, Class>singletonMap(methods[i] + "Response", replies[i]))).getProperty(0);
			assertEquals(methods[i], "201", bean.getProperty(0));
			assertNull(methods[i], bean.getProperty(1));
		}
	}
}
