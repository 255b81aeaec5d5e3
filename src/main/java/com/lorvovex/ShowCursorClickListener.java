/*
 * Click handler that makes the cursor visible in owner.nameEdit; it changes neither focus nor
 * text.
 */
package com.lorvovex;

import android.view.View;

final class ShowCursorClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    ShowCursorClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        owner.nameEdit.setCursorVisible(true);
    }
}
