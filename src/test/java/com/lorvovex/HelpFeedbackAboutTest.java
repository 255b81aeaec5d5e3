/*
 * Drives three screens reached by clicks on WhiteStar: the help pager, the feedback form and the
 * version page. Each test writes the login prefs, starts WhiteStar and clicks one of its views. It
 * then builds the next Activity from the intent WhiteStar fired, because Robolectric records
 * started intents without launching them. The feedback checks read the ServiceServer from JobTest,
 * whose recorded list shows what actually arrived.
 */
package com.lorvovex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.shanghaionstarvc.R;

import java.util.Arrays;

import org.junit.Test;

public class HelpFeedbackAboutTest extends JobTest {

	/** A quick finger swipe across the view, from x0 to x1 at mid height. */
	private static void swipe(View view, float x0, float x1) {
		// Every event shares down time t, and event times step 10 ms apart, ending at t + 110; for
		// x0 = 90 and x1 = 10, the fifth move is at x = 50.
		long t = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y, 0));
	}

	private WhiteStar whiteStar() {
		loggedIn();
		return start(WhiteStar.class, null);
	}

	@Test
	public void helpOpensOnItsPageAndASwipeTurnsIt() throws Exception {
		whiteStar().findViewById(R.id.aboutuploadcontact).performClick();
		UsehelpActivity help = start(UsehelpActivity.class, awaitStarted());
		// The pager has no width until the main looper has run layout, so the asserts and the
		// swipe wait for it instead of acting on an unmeasured view.
		await(() -> help.viewPager.getWidth() > 0);
		assertEquals(1, help.viewPager.getCurrentItem());
		assertEquals("上传联系人", help.titleView.getText().toString());
		assertEquals(Color.WHITE, help.uploadText.getCurrentTextColor());
		View decor = help.getWindow().getDecorView();
		// A drag from 90% to 10% of the decor width moves leftwards, which should turn the pager
		// from item 1 to item 2; the await gives the scroll looper time to settle.
		swipe(decor, decor.getWidth() * 0.9f, decor.getWidth() * 0.1f);
		await(() -> help.viewPager.getCurrentItem() == 2);
		assertEquals("语音拨号", help.titleView.getText().toString());
		assertEquals(Color.WHITE, help.dialText.getCurrentTextColor());
		assertEquals(0xff89b0ff, help.uploadText.getCurrentTextColor());
	}

	@Test
	public void feedbackReachesTheServerAndEmptyOrOfflineIsRefused() throws Exception {
		whiteStar().findViewById(R.id.feedback).performClick();
		FeedBack feedBack = start(FeedBack.class, awaitStarted());
		// The typed text ends in a space, yet the server record below has none, so what is sent is
		// trimmed.
		feedBack.feedbackEdit.setText("好用 ");
		assertEquals("请留下您的宝贵意见:(497字)", feedBack.noteText.getText().toString());
		feedBack.doneButton.performClick();
		awaitToast("提交成功，感谢您的宝贵意见！");
		// A successful submit clears the edit box.
		assertEquals("", feedBack.feedbackEdit.getText().toString());
		assertEquals(Arrays.asList(PHONE + ": 好用"), server.feedback());

		// Text made only of whitespace counts as empty and is refused with its own toast.
		feedBack.feedbackEdit.setText(" \n ");
		feedBack.doneButton.performClick();
		awaitToast("请填写您的宝贵意见后再提交！");
		// With no active network in the shadow ConnectivityManager, the next submit takes the
		// offline branch, and the final size check shows that it never reached the server.
		shadowOf((ConnectivityManager) feedBack.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		feedBack.feedbackEdit.setText("再来");
		feedBack.doneButton.performClick();
		awaitToast("网络环境不稳定，请稍后再试！");
		assertEquals(1, server.feedback().size());
	}

	@Test
	public void aboutShowsTheVersionAndReplaysTheGuide() throws Exception {
		whiteStar().findViewById(R.id.aboutanstar).performClick();
		AboutVersion about = start(AboutVersion.class, awaitStarted());
		assertEquals("版本号 V1.0.0", about.versionText.getText().toString());
		about.findViewById(R.id.gotocoming).performClick();
		Intent guide = awaitStarted();
		assertEquals(FirstHelp.class.getName(), guide.getComponent().getClassName());
		// The about page replays the guide with the extra "1", while a fresh start in StartUpTest
		// passes "2".
		assertEquals("1", guide.getStringExtra("name"));
	}
}
