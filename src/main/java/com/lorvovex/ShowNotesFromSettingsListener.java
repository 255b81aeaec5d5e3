/*
 * Animation listener that moves WhiteStar from settings to the notes layout, with the same code as
 * ShowNotesFromContactsListener. The note text and settings are hidden when the animation starts.
 * Notes are shown, content is hidden and contactInfoImage is made unclickable when it ends.
 */
package com.lorvovex;

import android.view.View;
import android.view.animation.Animation;

final class ShowNotesFromSettingsListener implements Animation.AnimationListener {

    ShowNotesFromSettingsListener(WhiteStar whitestar1) {
        whiteStar = whitestar1;
    }

    public final void onAnimationEnd(Animation animation) {
        whiteStar.notesLayout.setVisibility(View.VISIBLE);
        // Made unclickable while notes are shown.
        whiteStar.contactInfoImage.setClickable(false);
        whiteStar.settingLayout.setVisibility(View.GONE);
        whiteStar.contentLayout.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        whiteStar.contactNoteText.setVisibility(View.GONE);
        whiteStar.settingLayout.setVisibility(View.GONE);
    }

    final WhiteStar whiteStar;
}
