/*
 * On click, sets WhiteStar.noPage to 3 and then finishes the FeedBack activity.
 */
package com.lorvovex;

import android.view.View;

final class FeedBackCloseListener implements android.view.View.OnClickListener
{
    final FeedBack activity;

    FeedBackCloseListener(FeedBack feedback)
    {
        activity = feedback;
    }

    public final void onClick(View view)
    {
        WhiteStar.noPage = 3;
        activity.finish();
    }
}
