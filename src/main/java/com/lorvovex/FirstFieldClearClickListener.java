/*
 * Clear button for phoneEdit. It empties the field and hides mobileButton. When index is 1, the
 * type tied to this field, it also calls refreshCallButtons.
 */
package com.lorvovex;

import android.view.View;

final class FirstFieldClearClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    FirstFieldClearClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        owner.phoneEdit.setText("");
        owner.mobileButton.setVisibility(View.INVISIBLE);
        if (owner.index == 1)
        {
            owner.refreshCallButtons();
        }
    }
}
