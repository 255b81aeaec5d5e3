/*
 * Clear button for homeEdit. It empties the field and hides homeButton. When index is 4, the type
 * tied to this field, it calls refreshCallButtons.
 */
package com.lorvovex;

import android.view.View;

final class FourthFieldClearClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    FourthFieldClearClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        owner.homeEdit.setText("");
        owner.homeButton.setVisibility(View.INVISIBLE);
        if (owner.index == 4)
        {
            owner.refreshCallButtons();
        }
    }
}
