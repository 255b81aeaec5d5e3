package com.lorvovex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartUpTest extends JobTest {
	@Test
	public void aLoggedInStartLandsOnTheMainPage() throws Exception {
		com.elvitor.contact.PrefsUtil.putInt("IsFirstUse", 1, com.elvitor.ApplicationManager.ApplicationEx.getInstance());
		loggedIn();
		start(MainActivity.class, null);
		assertEquals(WhiteStar.class.getName(), awaitStarted().getComponent().getClassName());
	}
}
