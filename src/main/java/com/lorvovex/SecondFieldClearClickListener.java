/*
 * Clear button for byEdit. It empties the field and hides byButton. When index is 2, the type tied
 * to this field, it calls refreshCallButtons.
 */
package com.lorvovex;

import android.view.View;

final class SecondFieldClearClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    SecondFieldClearClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        owner.byEdit.setText("");
        owner.byButton.setVisibility(View.INVISIBLE);
        if (owner.index == 2)
        {
            owner.refreshCallButtons();
        }
    }
}
