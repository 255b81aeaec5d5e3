package com.lorvovex;

import android.content.DialogInterface;

final class ConfirmSetDefaultCallClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final LocalUploadFriend owner;

    ConfirmSetDefaultCallClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (owner.queryTask != null)
        {
            owner.queryTask.cancel(true);
            owner.queryTask = null;
        }
        owner.queryTask = new SetDefaultCallTask(owner);
        owner.queryTask.execute(new String[] {
            "1"
        });
        owner.alertDialog.dismiss();
    }
}
