/*
 * Base class of the Robolectric job tests, holding the server lifecycle and the wait helpers that
 * subclasses share. Before each test a ServiceServer is bound to the port of the app's own service
 * URL and given one account, and after each test it is stopped, so no server state carries over.
 * The server answers in real time, while Robolectric's main looper moves only when told, so the
 * helpers poll: await advances the looper in small steps, and awaitStarted and awaitToast are
 * built on it. Tests call loggedIn before starting a screen that needs a session.
 */
package com.lorvovex;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceServer;

/** Base of the job tests: the stand-in server on the port of service_url, and the app's tasks run to their end. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	protected static final String PHONE = "13800000000";
	protected static final String PWD = "secret";
	protected ServiceServer server;

	@Before
	public void startServer() throws Exception {
		// The port comes from the URL the app is configured with, so its requests reach this
		// server with no change to the app.
		server = ServiceServer.start(URI.create(ApplicationEx.getInstance().getServiceUrl()).getPort());
		// PHONE/PWD is the only account, and loggedIn stores the same pair, so log-ins the app
		// makes on its own succeed unless a test re-adds the account with another password.
		server.addAccount(PHONE, PWD);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper, its clock following real time, until the condition holds (10 s at most). */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		// Each round sleeps 10 ms of real time and then idles the looper's clock by 10 ms, so both
		// delayed posts and network replies can progress; the condition is checked after every
		// step, and after 10000 ms an AssertionError is thrown.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean())
				return;
		}
		throw new AssertionError("condition not reached in 10 s");
	}

	/** Waits for the next Activity the app starts and returns its intent. */
	protected static Intent awaitStarted() throws InterruptedException {
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep the intent it pulled; getNextStartedActivity
		// takes the intent off the queue, so repeated calls return started Activities in order.
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Waits for a toast with this text. */
	protected static void awaitToast(String text) throws InterruptedException {
		// Only the latest toast is compared, so a toast that another replaces before the next poll
		// is never seen.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Fails when a line of the system log holds this text. */
	protected static void assertNotLogged(String text) {
		// Used to show that a phone number never reaches the system log; the failing message is
		// the offending log line.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains(text));
	}

	/** The stored login the app keeps after a successful log-in. */
	protected static void loggedIn() {
		// These five keys together mark a user as logged in; tests that later set IsLogined to "0"
		// keep the saved number and password.
		ApplicationEx app = ApplicationEx.getInstance();
		PrefsUtil.putString("IsLogined", "1", app);
		PrefsUtil.putString("MSC_PHONENUM", PHONE, app);
		PrefsUtil.putString("MSC_PWD", PWD, app);
		ContactUtils.saveSetting("PHONENUMBER", PHONE, app);
		ContactUtils.saveSetting("USERPWD", PWD, app);
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup runs create, start, resume and visible, so the returned Activity already has its
		// views; a null intent means none is passed.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
