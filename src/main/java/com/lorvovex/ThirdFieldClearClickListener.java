/*
 * Clear button for companyEdit. It empties the field and hides workButton. When index is 3, the
 * type tied to this field, it calls refreshCallButtons.
 */
package com.lorvovex;

import android.view.View;

final class ThirdFieldClearClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    ThirdFieldClearClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        owner.companyEdit.setText("");
        owner.workButton.setVisibility(View.INVISIBLE);
        if (owner.index == 3)
        {
            owner.refreshCallButtons();
        }
    }
}
