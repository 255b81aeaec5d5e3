/*
 * Keeps homeButton visible while the watched text has any characters. When the text becomes empty,
 * it hides the button and, if index is 4, the type tied to this field, calls refreshCallButtons.
 */
package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class FourthFieldTextWatcher
    implements TextWatcher
{
    final LocalUploadFriend owner;

    FourthFieldTextWatcher(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void afterTextChanged(Editable editable)
    {
        if (editable.length() > 0)
        {
            owner.homeButton.setVisibility(View.VISIBLE);
        } else
        {
            owner.homeButton.setVisibility(View.INVISIBLE);
            if (owner.index == 4)
            {
                owner.refreshCallButtons();
            }
        }
    }

    /**
     * Only afterTextChanged acts, so these two callbacks are intentionally empty.
     */
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
