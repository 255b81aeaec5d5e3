package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;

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
            owner.byButton.setVisibility(0);
        } else
        {
            owner.byButton.setVisibility(4);
            if (owner.index == 2)
            {
                owner.refreshCallButtons();
            }
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
