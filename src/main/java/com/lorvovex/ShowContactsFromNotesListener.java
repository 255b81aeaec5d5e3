/*
 * Animation listener that brings WhiteStar back to its contact view from notes. Notes and settings
 * are hidden as soon as the animation starts. At the end the content layout and contact note text
 * are shown.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class ShowContactsFromNotesListener implements Animation.AnimationListener {

	ShowContactsFromNotesListener(WhiteStar whitestar1) {
		whiteStar = whitestar1;
	}

	public final void onAnimationEnd(Animation animation) {
		whiteStar.notesLayout.setVisibility(View.GONE);
		whiteStar.settingLayout.setVisibility(View.GONE);
		whiteStar.contentLayout.setVisibility(View.VISIBLE);
		whiteStar.contactNoteText.setVisibility(View.VISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		// Hiding at start as well as at end means the old pages disappear as soon as the move
		// begins.
		whiteStar.notesLayout.setVisibility(View.GONE);
		whiteStar.settingLayout.setVisibility(View.GONE);
	}
	final WhiteStar whiteStar;
}
