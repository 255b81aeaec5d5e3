/*
 * Logout confirmation handler that finishes the main activity and blanks the stored parameters,
 * phone number and password in both PrefsUtil and ContactUtils settings. It sets IsLogined to "0",
 * then opens LoginActivity and finishes WhiteStar.
 */
package com.lorvovex;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;

final class LogoutClickListener implements DialogInterface.OnClickListener {

	LogoutClickListener(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		ApplicationEx.getInstance().finishMainActivity();
		PrefsUtil.putString("appParam", "", whiteStar);
		PrefsUtil.putString("MSC_PHONENUM", "", whiteStar);
		PrefsUtil.putString("MSC_PWD", "", whiteStar);
		PrefsUtil.putString("IsLogined", "0", whiteStar);
		ContactUtils.saveSetting("PHONENUMBER", "", whiteStar);
		ContactUtils.saveSetting("USERPWD", "", whiteStar);
		// LoginActivity is started before WhiteStar finishes, so a screen remains in front once
		// WhiteStar closes.
		Intent intent = new Intent(whiteStar, LoginActivity.class);
		whiteStar.startActivity(intent);
		whiteStar.finish();
	}

	final WhiteStar whiteStar;
}
