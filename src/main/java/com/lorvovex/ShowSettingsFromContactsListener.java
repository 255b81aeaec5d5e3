/*
 * Animation listener that moves WhiteStar from its contact view to the settings layout. Notes and
 * the contact note text are hidden when the animation starts. At the end settings are shown, notes
 * and content are hidden and contactInfoImage stops taking clicks.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class ShowSettingsFromContactsListener implements Animation.AnimationListener {

    ShowSettingsFromContactsListener(WhiteStar whitestar1) {
        whiteStar = whitestar1;
    }

    public final void onAnimationEnd(Animation animation) {
        whiteStar.notesLayout.setVisibility(View.GONE);
        // Made unclickable while settings are shown.
        whiteStar.contactInfoImage.setClickable(false);
        whiteStar.settingLayout.setVisibility(View.VISIBLE);
        whiteStar.contentLayout.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        whiteStar.notesLayout.setVisibility(View.GONE);
        whiteStar.contactNoteText.setVisibility(View.GONE);
    }

    final WhiteStar whiteStar;
}
