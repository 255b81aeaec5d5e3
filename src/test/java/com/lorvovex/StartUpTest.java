/*
 * Covers MainActivity's start-up routing, the update check, the guide pager and leaving the app
 * with Back. A bare start routes to FirstHelp, and with IsFirstUse at 1 and a stored login it
 * routes to WhiteStar. A newer server version brings up UpdateInfoDialog, whose accept button ends
 * in an install intent for the downloaded file. The version rule is also checked by calling
 * checkVersion directly on MainActivity's fields, with no server involved.
 */
package com.lorvovex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.AppVersionInfo;
import com.elvitor.lorvovex.update.UpdateInfoDialog;
import com.shanghaionstarvc.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

public class StartUpTest extends JobTest {
	@Test
	public void aFreshStartLandsOnTheGuide() throws Exception {
		start(MainActivity.class, null);
		Intent next = awaitStarted();
		assertEquals(FirstHelp.class.getName(), next.getComponent().getClassName());
		// The extra "2" marks the guide as shown from start-up, while the about page passes "1".
		assertEquals("2", next.getStringExtra("name"));
	}

	@Test
	public void anEmptyUpdateReplyStillLandsOnTheGuide() throws Exception {
		// An empty reply to the update query must not stall start-up; the route to the guide still
		// happens.
		server.replyEmpty("GetAppUpdateInfo");
		start(MainActivity.class, null);
		assertEquals(FirstHelp.class.getName(), awaitStarted().getComponent().getClassName());
	}

	@Test
	public void aLoggedInStartLandsOnTheMainPage() throws Exception {
		PrefsUtil.putInt("IsFirstUse", 1, ApplicationEx.getInstance());
		loggedIn();
		start(MainActivity.class, null);
		assertEquals(WhiteStar.class.getName(), awaitStarted().getComponent().getClassName());
	}

	@Test
	public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
		// The app sees mounted external storage; the last byte is set to 7, so an all-zero or
		// truncated file fails the byte comparison.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		byte[] apk = new byte[5000];
		apk[4999] = 7;
		server.setVersion("1.0.1", "修正若干问题", false, apk);
		start(MainActivity.class, null);
		await(() -> ShadowDialog.getLatestDialog() instanceof UpdateInfoDialog);
		UpdateInfoDialog dialog = (UpdateInfoDialog) ShadowDialog.getLatestDialog();
		assertEquals("修正若干问题", ((TextView) dialog.findViewById(R.id.updateInfo)).getText().toString());
		dialog.findViewById(R.id.btn_yes).performClick();
		Intent install = awaitStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent's data URI points at the downloaded file, whose bytes must equal
		// those the server sent.
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void theGuidesLastPageShowsTheButtonThatOpensRegistration() throws Exception {
		FirstHelp help = start(FirstHelp.class, new Intent().putExtra("name", "2"));
		swipeLeft(help);
		// After one swipe the button is still hidden; it appears only after the second swipe.
		assertEquals(View.GONE, help.nextButton.getVisibility());
		swipeLeft(help);
		assertEquals(View.VISIBLE, help.nextButton.getVisibility());
		help.nextButton.performClick();
		assertEquals(Registers.class.getName(), awaitStarted().getComponent().getClassName());
		// Leaving the guide stores IsFirstUse as 1, the value that
		// aLoggedInStartLandsOnTheMainPage sets to skip the guide.
		assertEquals(1, PrefsUtil.getInt("IsFirstUse", help, 0));
		assertTrue(help.isFinishing());
	}

	@Test
	public void backThenConfirmEndsTheApp() {
		MainActivity main = start(MainActivity.class, null);
		// Only ACTION_DOWN is sent, and the exit dialog is already the latest dialog when the
		// positive button is pressed.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the click posted before the kill and finish checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(main.isFinishing());
	}

	/** A whole press of Back leaves the start screen and the main page up behind the exit dialog. */
	@Test
	public void backWaitsForTheExitDialog() {
		loggedIn();
		// Both pages are built while the array is filled, then each gets a full down and up press;
		// after the up event the dialog must be showing and the page must not be finishing.
		for (Activity page : new Activity[] { start(MainActivity.class, null), start(WhiteStar.class, null) }) {
			page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
			assertFalse(page.isFinishing());
		}
	}

	@Test
	public void theServerVersionIsComparedSegmentBySegment() {
		MainActivity main = start(MainActivity.class, null); // this app is 1.0.0
		String[][] cases = { { "1.0.0.1", "true" }, { "1.0.0.0", "false" }, { "1.1", "true" }, { "1", "false" },
				{ "1.0.0", "false" }, { "1.0.10", "true" }, { "0.9.9", "false" }, { "", "false" } };
		for (String[] c : cases) {
			main.updateInfo = new AppVersionInfo();
			main.updateInfo.setProperty(0, c[0]);
			// needUpdate is reset for each case, so a true left over from an earlier case cannot
			// pass a later false one.
			main.needUpdate = false;
			main.checkVersion();
			assertEquals(c[0], Boolean.parseBoolean(c[1]), main.needUpdate);
		}
	}

	/** A slow drag from the right edge to the left one, as a finger turns a page. */
	private static void swipeLeft(FirstHelp help) {
		int w = help.getWindow().getDecorView().getWidth();
		// All events have down time 0 and event times 500 ms apart at y = 100, so the finger goes
		// from 10 px short of the right edge, through the middle, to 10 px from the left edge.
		int[][] moves = { { MotionEvent.ACTION_DOWN, w - 10 }, { MotionEvent.ACTION_MOVE, w / 2 },
				{ MotionEvent.ACTION_MOVE, 10 }, { MotionEvent.ACTION_UP, 10 } };
		for (int i = 0; i < moves.length; i++)
			help.dispatchTouchEvent(MotionEvent.obtain(0, i * 500, moves[i][0], moves[i][1], 100, 0));
		// Idling after the up event lets the page change run before the caller checks the button.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
