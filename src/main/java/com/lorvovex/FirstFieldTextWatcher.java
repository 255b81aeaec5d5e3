/*
 * Shows mobileButton while the watched text is non-empty and hides it when the text becomes empty.
 * On empty text, if index is 1, the type tied to this field, it calls refreshCallButtons so the
 * owner can react to the chosen number going blank.
 */
package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class FirstFieldTextWatcher
    implements TextWatcher
{
    final LocalUploadFriend owner;

    FirstFieldTextWatcher(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void afterTextChanged(Editable editable)
    {
        if (editable.length() > 0)
        {
            owner.mobileButton.setVisibility(View.VISIBLE);
        } else
        {
            owner.mobileButton.setVisibility(View.INVISIBLE);
            if (owner.index == 1)
            {
                owner.refreshCallButtons();
            }
        }
    }

    /**
     * Only the final text matters, so the before and during callbacks are left empty.
     */
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
