/*
 * Key listener that consumes no keys: onKey always returns false, which leaves each event to the
 * view's default handling.
 */
package com.lorvovex;

import android.view.KeyEvent;
import android.view.View;

final class FindpsKeyListener implements android.view.View.OnKeyListener
{
    final FindpsOne activity;

    FindpsKeyListener(FindpsOne findpsone)
    {
        activity = findpsone;
    }

    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        return false;
    }
}
