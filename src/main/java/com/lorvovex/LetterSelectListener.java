/*
 * Reacts to a touch on the letter index of FriendsCollect. It scrolls the list to the position
 * mapped for the touched letter and shows a letter in letterDialog. Each touch removes and
 * re-posts dismissLetterRunnable 500 ms later, so only the last touch schedules it.
 */
package com.lorvovex;

import com.ralvilor.LetterTouchListener;

final class LetterSelectListener
    implements LetterTouchListener
{
    final FriendsCollect owner;

    private LetterSelectListener(FriendsCollect friendscollect)
    {
        owner = friendscollect;
    }

    LetterSelectListener(FriendsCollect friendscollect, byte byte0)
    {
        this(friendscollect);
    }

    public final void onLetterTouched(String s)
    {
        // Without a map, the touched letter is only displayed and the list does not scroll. With a
        // map, a letter that has no entry is ignored.
        if (owner.letterIndexMap != null)
        {
            if (owner.letterIndexMap.get(s) != null)
            {
                int i = ((Integer)owner.letterIndexMap.get(s)).intValue();
                owner.listView.setSelection(i);
                owner.letterDialog.show();
                // The text shown is letters[i], looked up by the mapped list position, not the
                // touched string s.
                owner.letterDialog.setText(owner.letters[i]);
                owner.handler.removeCallbacks(owner.dismissLetterRunnable);
                owner.handler.postDelayed(owner.dismissLetterRunnable, 500L);
            }
        } else
        {
            owner.letterDialog.show();
            owner.letterDialog.setText(s);
            owner.handler.removeCallbacks(owner.dismissLetterRunnable);
            owner.handler.postDelayed(owner.dismissLetterRunnable, 500L);
        }
    }
}
