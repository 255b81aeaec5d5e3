/*
 * On click, sets WhiteStar.noPage to 1 and then finishes the test activity.
 */
package com.lorvovex;

import android.view.View;

final class TestCloseListener implements android.view.View.OnClickListener
{
    final test activity;

    TestCloseListener(test test1)
    {
        activity = test1;
    }

    public final void onClick(View view)
    {
        WhiteStar.noPage = 1;
        activity.finish();
    }
}
