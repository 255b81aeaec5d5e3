/*
 * Runs the app's real start-up once against the ServiceServer and an address book held by
 * AddressBookProvider, to show and record the first screen. MainActivity is started, and the
 * intent it fires is then built as the screen, because Robolectric records that intent without
 * launching it. The screen's view tree is measured and laid out at 720×1280 pixels, and its
 * visible texts are printed. The same tree is then drawn into a bitmap that is saved as a PNG.
 */
package com.lorvovex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.AddressBookProvider;

/**
 * The README's start command, not a test (surefire's default includes do not match its name):
 * the stand-in server with account 13800000000/secret, a phone address book of two contacts,
 * then MainActivity's real start-up until the first screen is up; prints that screen's Activity
 * and visible texts and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends JobTest {
	@Test
	public void start() throws Exception {
		// The provider is registered for the contacts authority before MainActivity starts, so any
		// address-book query during start-up reads the two contacts below.
		Robolectric.setupContentProvider(AddressBookProvider.class, ContactsContract.AUTHORITY);
		AddressBookProvider.addContact("张三", Phone.TYPE_MOBILE, "13900000001");
		AddressBookProvider.addContact("李四", Phone.TYPE_HOME, "02112345678");
		System.out.println("[start] stand-in server on port " + server.port() + ", account " + PHONE + " / " + PWD);
		start(MainActivity.class, null);
		Intent next = awaitStarted(); // the screen MainActivity routes to, started as Android would
		Activity screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		View root = screen.getWindow().getDecorView();
		// 720×1280 px is the 360×640 dp of the config qualifier at xhdpi's factor of 2, and NATIVE
		// graphics mode makes draw produce real pixels.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		System.out.println("[start] first screen: " + screen.getClass().getName());
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png");
		// try-with-resources closes the stream even if compress throws; FileOutputStream fails
		// when the target directory is absent.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[start] screenshot: " + png.getAbsolutePath());
	}

	/** The texts of the views the user can see: shown and at least partly on the screen. */
	private static void printTexts(View view) {
		// A view that is hidden, by itself or by a parent, or that lies wholly outside the
		// laid-out area, is skipped together with its subtree.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("[start]   " + ((TextView) view).getText().toString().replace("\n", "\n[start]   "));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
