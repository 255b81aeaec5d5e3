/*
 * Click handler that passes control to FindpsOne.backToLogin.
 */
package com.lorvovex;

import android.view.View;

final class FindpsActionListener implements android.view.View.OnClickListener
{
    final FindpsOne activity;

    FindpsActionListener(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    public final void onClick(View view)
    {
        activity.backToLogin();
    }
}
