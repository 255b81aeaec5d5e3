/*
 * Stand-in for the contact service's server, which can't be had. A small SOAP 1.1 server over HTTP
 * (.NET ASMX style, namespace http://tempuri.org/), written from the app's own callers and the wire
 * contract, that keeps everything in memory: accounts, SMS codes (printed, not sent), each account's
 * cloud contacts, the default-call flag, feedback, and the current app version with its APK file
 * (served by a plain GET). Encrypted payloads use the app's own CryptoUtil/GzipUtil and Base64.
 *
 * Start: java standin.ServiceServer [port] [phone:password]...  (port defaults to that of the
 * service_url setting in src/main/res/values/settings.xml). Tests use start/stop and the seed methods.
 */
package standin;

import com.elvitor.contactsync.GzipUtil;
import com.elvitor.crypto.CryptoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ServiceServer implements HttpHandler {

	static final byte[] KEY = "REPLACE_WITH_24_BYTE_KEY".getBytes();
	static final long CODE_LIFETIME = 5 * 60 * 1000;
	static final Pattern PHONE = Pattern.compile("^(13[0-9]|14[0-9]|15[0-9]|18[0-9])[0-9]{8}$");
	/** mobile, landline with area code, or local landline */
	static final Pattern NUMBER = Pattern.compile("^(1[3-9]\\d{9}|0\\d{9,11}|[2-9]\\d{6,7})$");
	static final String APK = "contacts.apk";
	static final List<String> OPERATIONS = Arrays.asList("Login", "LoginForMobile", "SendCodeToReg", "SendCode",
			"CheckTelAndCode", "Register", "UpdatePwd", "IsContactByTel", "SelectUserContactsForMobile",
			"UploadContactJsonInfo", "CreateContactsAndDefauleCall", "UpdateContactsAndDefauleCall", "DeleteContacts",
			"DeleteAllContacts", "SetUserCallDefault", "CreateUserAdvice", "GetAppUpdateInfo");

	static final class Account {
		String pwd, userId;
		boolean defaultCall;
		final Map<String, Contact> contacts = new LinkedHashMap<String, Contact>();
	}

	static final class Contact {
		String id, name, error;
		String[] numbers = new String[4]; // types 1-4
		String callIndex = "";
	}

	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, Long> codeTimes = new HashMap<String, Long>();
	private final List<String> feedback = new ArrayList<String>();
	private final List<String> emptyReplies = new ArrayList<String>();
	private final Random random = new Random();
	private int lastId;
	private String version = "1.0.0", notes = "";
	private boolean forced;
	private byte[] apk;
	private HttpServer http;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 && !args[0].contains(":") ? Integer.parseInt(args[0]) : defaultPort();
		ServiceServer server = start(port);
		for (String arg : args)
			if (arg.contains(":"))
				server.addAccount(arg.substring(0, arg.indexOf(':')), arg.substring(arg.indexOf(':') + 1));
		System.out.println("[standin] contact service on port " + server.port());
	}

	/** The port of the service_url setting. */
	static int defaultPort() throws Exception {
		org.w3c.dom.NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/res/values/settings.xml")).getElementsByTagName("string");
		for (int i = 0; i < strings.getLength(); i++)
			if ("service_url".equals(((Element) strings.item(i)).getAttribute("name")))
				return URI.create(strings.item(i).getTextContent().trim()).getPort();
		throw new IllegalStateException("no service_url setting");
	}

	public static ServiceServer start(int port) throws IOException {
		ServiceServer server = new ServiceServer();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	// ---- seeding and reading back, for tests and the start command

	public synchronized void addAccount(String phone, String pwd) {
		Account account = new Account();
		account.pwd = pwd;
		account.userId = String.valueOf(++lastId);
		accounts.put(phone, account);
	}

	/** numbers: types 1 (mobile), 2 (spare), 3 (work), 4 (home); null for none */
	public synchronized void addContact(String phone, String name, String... numbers) {
		Contact contact = new Contact();
		contact.name = name;
		for (int i = 0; i < numbers.length && i < 4; i++)
			contact.numbers[i] = numbers[i];
		store(accounts.get(phone), contact);
	}

	public synchronized void setVersion(String version, String notes, boolean forced, byte[] apk) {
		this.version = version;
		this.notes = notes;
		this.forced = forced;
		this.apk = apk;
	}

	/** From now on these operations answer with an empty result, as a server may. */
	public synchronized void replyEmpty(String... methods) {
		emptyReplies.addAll(Arrays.asList(methods));
	}

	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	/** the feedback received, each as "phone: text" */
	public synchronized List<String> feedback() {
		return new ArrayList<String>(feedback);
	}

	/** name -> the four numbers, the error (null when recognised) and the default-call type ("" for none) */
	public synchronized Map<String, String[]> contacts(String phone) {
		Map<String, String[]> result = new LinkedHashMap<String, String[]>();
		for (Contact c : accounts.get(phone).contacts.values())
			result.put(c.name, new String[] { c.numbers[0], c.numbers[1], c.numbers[2], c.numbers[3], c.error, c.callIndex });
		return result;
	}

	// ---- HTTP

	public synchronized void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] body;
		String type = "text/xml; charset=utf-8";
		if ("GET".equals(exchange.getRequestMethod())) {
			body = exchange.getRequestURI().getPath().endsWith("/" + APK) ? apk : null;
			type = "application/vnd.android.package-archive";
			if (body == null) {
				status = 404;
				body = new byte[0];
			}
		} else {
			String reply;
			try {
				Element method = request(exchange);
				Map<String, String> p = new HashMap<String, String>();
				for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling())
					if (n instanceof Element)
						p.put(n.getLocalName(), "true".equals(((Element) n).getAttributeNS(
								"http://www.w3.org/2001/XMLSchema-instance", "nil")) ? null : n.getTextContent());
				String name = method.getLocalName();
				String result = emptyReplies.contains(name) ? ""
						: answer(name, p, exchange.getRequestHeaders().getFirst("Host"));
				reply = "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + result + "</"
						+ name + "Result></" + name + "Response>";
			} catch (Exception e) {
				status = 500;
				reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + esc(String.valueOf(e.getMessage()))
						+ "</faultstring></soap:Fault>";
			}
			body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
					+ "http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>")
							.getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Element request(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
		for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && "Body".equals(n.getLocalName()))
				for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling())
					if (m instanceof Element)
						return (Element) m;
		throw new IllegalArgumentException("no method in the request body");
	}

	// ---- operations: each returns the inner XML of <MethodResult>

	private String answer(String method, Map<String, String> p, String host) {
		if (!OPERATIONS.contains(method))
			throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: "
					+ "http://tempuri.org/" + method + ".");
		String phone = p.get("phone");
		Account account = phone == null ? null : accounts.get(phone);
		if (method.equals("Login") || method.equals("LoginForMobile"))
			return login(method.equals("LoginForMobile"), account, p);
		if (method.equals("SendCodeToReg"))
			return !PHONE.matcher(String.valueOf(phone)).matches() ? result("201", "手机号码格式不正确")
					: account != null ? result("202", "该手机号码已注册") : sendCode(phone);
		if (method.equals("SendCode"))
			return account == null ? result("201", "该手机号码未注册") : sendCode(phone);
		if (method.equals("CheckTelAndCode")) {
			String code = codes.get(phone);
			if (code == null)
				return result("201", "请先获取验证码");
			if (System.currentTimeMillis() - codeTimes.get(phone) > CODE_LIFETIME)
				return result("202", "验证码已过期，请重新获取");
			if (!code.equals(p.get("code")))
				return result("203", "验证码错误");
			codes.remove(phone);
			return result("200", "验证成功");
		}
		if (method.equals("Register")) {
			if (!PHONE.matcher(String.valueOf(phone)).matches())
				return result("201", "手机号码格式不正确");
			if (account != null)
				return result("202", "该手机号码已注册");
			if (empty(p.get("pwd")))
				return result("203", "密码不能为空");
			addAccount(phone, p.get("pwd"));
			return result("200", "注册成功");
		}
		if (method.equals("GetAppUpdateInfo"))
			return "<EntityVersionInfoList><AppVersionInfo>" + t("version", version) + t("updateurl", "http://" + host
					+ "/" + APK) + t("needupdate", String.valueOf(forced)) + t("filetype", "apk") + t("updateinfo", notes)
					+ "</AppVersionInfo></EntityVersionInfoList>";
		if (account == null)
			return method.equals("UploadContactJsonInfo") ? encrypt(failure("404", "该手机号码未注册"), true)
					: method.endsWith("ContactsAndDefauleCall") ? encrypt(failure("404", "该手机号码未注册"), false)
							: method.equals("SelectUserContactsForMobile") ? t("ReturnCode", "404")
									+ t("ReturnMessage", "该手机号码未注册") : result("201", "该手机号码未注册");
		if (method.equals("UpdatePwd")) {
			if (empty(p.get("pwd")))
				return result("203", "密码不能为空");
			if (!p.get("pwd").equals(p.get("confirmPwd")))
				return result("204", "两次输入的密码不一致");
			account.pwd = p.get("pwd");
			return result("200", "密码修改成功");
		}
		if (method.equals("IsContactByTel"))
			return result("200", account.contacts.isEmpty() ? "0" : "1");
		if (method.equals("SetUserCallDefault")) {
			account.defaultCall = "1".equals(p.get("isDefault"));
			return t("ReturnCode", "200") + t("ReturnMessage", "设置成功") + t("T_obj", p.get("isDefault"));
		}
		if (method.equals("CreateUserAdvice")) {
			if (empty(p.get("advice")))
				return t("ReturnCode", "201") + t("ReturnMessage", "反馈内容不能为空");
			feedback.add(phone + ": " + p.get("advice"));
			System.out.println("[standin] feedback from " + phone + ": " + p.get("advice"));
			return t("ReturnCode", "200") + t("ReturnMessage", "提交成功，感谢您的宝贵意见！");
		}
		if (method.equals("DeleteAllContacts")) {
			account.contacts.clear();
			return result("200", "清空成功");
		}
		if (method.equals("DeleteContacts")) {
			JsonArray names = JsonParser.parseString(p.get("namesJson")).getAsJsonArray();
			for (JsonElement name : names)
				if (!account.contacts.containsKey(name.getAsString()))
					return result("202", "联系人不存在：" + name.getAsString());
			for (JsonElement name : names)
				account.contacts.remove(name.getAsString());
			return result("200", "删除成功");
		}
		if (method.equals("SelectUserContactsForMobile")) {
			JsonArray list = new JsonArray();
			for (Contact c : account.contacts.values()) {
				if ("0".equals(p.get("type")) && c.error != null)
					continue; // type 0: the callable list only; type 1: all, marked by CanIvr
				JsonObject entity = new JsonObject();
				entity.addProperty("ContactId", c.id);
				entity.addProperty("Name", c.name);
				JsonArray numbers = new JsonArray();
				for (int i = 0; i < 4; i++)
					if (c.numbers[i] != null) {
						JsonObject number = new JsonObject();
						number.addProperty("TypeId", String.valueOf(i + 1));
						number.addProperty("Number", c.numbers[i]);
						numbers.add(number);
					}
				entity.add("Numbers", numbers);
				entity.addProperty("CanIvr", c.error == null ? 1 : 0);
				entity.addProperty("Error", c.error);
				list.add(entity);
			}
			return t("ReturnCode", "200") + t("ReturnMessage", "") + t("T_obj", encrypt(list, true));
		}
		if (method.equals("UploadContactJsonInfo"))
			return encrypt(upload(account, p.get("contactsJson")), true);
		return encrypt(saveOne(account, method.startsWith("Update") ? p.get("oldName") : null, p.get("contactJson"),
				p.get("callIndex")), false);
	}

	private String login(boolean encrypted, Account account, Map<String, String> p) {
		int state = account == null ? 1 : account.pwd.equals(p.get("pwd")) ? 0 : 3;
		String info = state == 1 ? "该手机号码未注册" : state == 3 ? "密码错误，请重新输入"
				: "{\"areaCode\":\"021\",\"memberType\":\"1\",\"resDate\":\"\",\"CallType\":\""
						+ (account.defaultCall ? "1" : "0") + "\"}";
		String userId = state == 0 ? account.userId : null;
		if (!encrypted)
			return (userId == null ? "" : "<EntityUserDB>" + t("UserID", userId) + t("UserName", p.get("phone"))
					+ t("IMEI", p.get("imei")) + "</EntityUserDB>") + t("LoginState", String.valueOf(state))
					+ t("LoginInfo", info);
		JsonObject json = new JsonObject();
		if (userId != null) {
			JsonObject user = new JsonObject();
			user.addProperty("userID", userId);
			user.addProperty("userName", p.get("phone"));
			user.addProperty("iMEI", p.get("imei"));
			json.add("entityUserDb", user);
		}
		json.addProperty("loginState", state);
		json.addProperty("loginInfo", info);
		return encrypt(json, false);
	}

	private String sendCode(String phone) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(phone, code);
		codeTimes.put(phone, System.currentTimeMillis());
		System.out.println("[standin] SMS code for " + phone + ": " + code);
		return result("200", "验证码已发送");
	}

	/** Every uploaded contact with a name is kept; the unrecognised ones come back with their error. */
	private JsonObject upload(Account account, String payload) {
		JsonArray rejected = new JsonArray();
		for (JsonElement item : decrypt(payload).getAsJsonArray()) {
			Contact contact = contact(item.getAsJsonObject());
			if (empty(contact.name))
				contact.error = "联系人姓名不能为空";
			else
				store(account, contact);
			if (contact.error != null)
				rejected.add(withError(item.getAsJsonObject(), contact.error));
		}
		JsonObject result = failure(rejected.size() == 0 ? "200" : "201",
				rejected.size() == 0 ? "上传成功" : "部分联系人无法识别");
		result.add("ListEntityUserContact", rejected);
		return result;
	}

	/** Create (oldName null) or update one contact; a contact that can't be kept comes back with its error. */
	private JsonObject saveOne(Account account, String oldName, String json, String callIndex) {
		JsonObject item = JsonParser.parseString(json).getAsJsonObject();
		Contact contact = contact(item);
		Contact old = oldName == null ? null : account.contacts.get(oldName);
		if (oldName != null && old == null)
			return failure("404", "联系人不存在");
		Contact same = account.contacts.get(contact.name);
		String error = empty(contact.name) ? "联系人姓名不能为空" : same != null && same != old ? "联系人姓名已存在"
				: error(contact);
		if (error != null) {
			JsonObject result = failure("300", null);
			JsonArray list = new JsonArray();
			list.add(withError(item, error));
			result.add("ListEntityUserContact", list);
			return result;
		}
		if (old != null) {
			account.contacts.remove(oldName);
			contact.id = old.id;
		}
		// No choice sent keeps the old default while its number is still there.
		contact.callIndex = !empty(callIndex) ? callIndex : old != null && old.callIndex.matches("[1-4]")
				&& contact.numbers[Integer.parseInt(old.callIndex) - 1] != null ? old.callIndex : "";
		store(account, contact);
		return failure("200", oldName == null ? "添加成功" : "修改成功");
	}

	private Contact contact(JsonObject item) {
		Contact contact = new Contact();
		contact.name = item.has("Name") ? item.get("Name").getAsString() : null;
		if (item.has("Tel"))
			for (JsonElement tel : item.getAsJsonArray("Tel")) {
				JsonObject t = tel.getAsJsonObject();
				String number = t.has("PhoneNum") ? t.get("PhoneNum").getAsString().trim() : "";
				String type = t.has("ContactType") ? t.get("ContactType").getAsString().trim() : "";
				if (number.length() > 0 && type.matches("[1-4]"))
					contact.numbers[Integer.parseInt(type) - 1] = number;
			}
		return contact;
	}

	/** Why a contact can't be called: no number, or a number that isn't one; null when it can. */
	private static String error(Contact contact) {
		String error = "没有可用的号码";
		for (String number : contact.numbers)
			if (number != null && !NUMBER.matcher(number).matches())
				return "号码无法识别：" + number;
			else if (number != null)
				error = null;
		return error;
	}

	private void store(Account account, Contact contact) {
		contact.error = error(contact);
		Contact old = account.contacts.get(contact.name);
		contact.id = contact.id != null ? contact.id : old != null ? old.id : String.valueOf(++lastId);
		account.contacts.put(contact.name, contact);
	}

	private static JsonObject withError(JsonObject item, String error) {
		JsonObject copy = item.deepCopy();
		JsonArray tels = copy.has("Tel") ? copy.getAsJsonArray("Tel") : new JsonArray();
		if (tels.size() == 0)
			tels.add(new JsonObject());
		tels.get(0).getAsJsonObject().addProperty("Info", error);
		copy.add("Tel", tels);
		return copy;
	}

	private static JsonObject failure(String code, String message) {
		JsonObject result = new JsonObject();
		result.addProperty("ReturnCode", code);
		result.addProperty("ReturnMessage", message);
		return result;
	}

	// ---- formats

	private static String encrypt(JsonElement json, boolean gzip) {
		byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
		return Base64.getEncoder().encodeToString(CryptoUtil.encrypt(KEY, gzip ? GzipUtil.compress(data) : data));
	}

	/** An upload payload: Base64, 3DES, gzip, JSON. */
	static JsonElement decrypt(String payload) {
		byte[] data = GzipUtil.decompress(CryptoUtil.decrypt(KEY, Base64.getMimeDecoder().decode(payload)));
		return JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
	}

	private static String result(String code, String message) {
		return t("ReturnCode", code) + t("ReturnMessage", message) + t("ReValue", message);
	}

	private static String t(String name, String text) {
		return text == null ? "" : "<" + name + ">" + esc(text) + "</" + name + ">";
	}

	private static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static boolean empty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
