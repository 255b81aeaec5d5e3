/*
 * Click handler that finishes the owning LocalUploadFriend activity; it saves nothing before
 * closing.
 */
package com.lorvovex;

import android.view.View;

final class FinishClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    FinishClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        owner.finish();
    }
}
