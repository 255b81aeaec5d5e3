/*
 * Shows workButton while the watched text has content. When the text becomes empty, it hides
 * workButton and, if index is 3, the type tied to this field, calls refreshCallButtons.
 */
package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ThirdFieldTextWatcher
    implements TextWatcher
{
    final LocalUploadFriend owner;

    ThirdFieldTextWatcher(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void afterTextChanged(Editable editable)
    {
        if (editable.length() > 0)
        {
            owner.workButton.setVisibility(View.VISIBLE);
        } else
        {
            owner.workButton.setVisibility(View.INVISIBLE);
            if (owner.index == 3)
            {
                owner.refreshCallButtons();
            }
        }
    }

    /**
     * Only the final text matters here, so the before and during callbacks do nothing.
     */
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
