/*
 * Shows byButton while the watched text is non-empty. When the text becomes empty, it hides
 * byButton and, if index is 2, the type tied to this field, calls refreshCallButtons.
 */
package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SecondFieldTextWatcher
    implements TextWatcher
{
    final LocalUploadFriend owner;

    SecondFieldTextWatcher(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void afterTextChanged(Editable editable)
    {
        if (editable.length() > 0)
        {
            owner.byButton.setVisibility(View.VISIBLE);
        } else
        {
            owner.byButton.setVisibility(View.INVISIBLE);
            if (owner.index == 2)
            {
                owner.refreshCallButtons();
            }
        }
    }

    /**
     * Nothing happens before or during edits; only the text after the change is checked.
     */
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
