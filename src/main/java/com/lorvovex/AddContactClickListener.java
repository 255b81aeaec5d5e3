/*
 * Handles the save button on the add-contact screen. It first checks that the network is
 * available, then that the name field is not empty, and only then asks the owning screen to save
 * the contact.
 */
package com.lorvovex;

import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;

final class AddContactClickListener
    implements android.view.View.OnClickListener
{
    final LocalUploadFriend owner;

    AddContactClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void onClick(View view)
    {
        if (!ApplicationEx.isNetworkAvailable())
        {
            Toast.makeText(owner, "\u7F51\u7EDC\u73AF\u5883\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
        } else
        if (owner.nameEdit.getText().toString() == null || owner.nameEdit.getText().toString().equals(""))
        {
            Toast.makeText(owner, "\u8BF7\u8F93\u5165\u8054\u7CFB\u4EBA\u59D3\u540D", Toast.LENGTH_SHORT).show();
            // Two seconds after the empty-name toast, the queued runnable closes the owner's alert
            // dialog if one is showing.
            owner.handler.postDelayed(new DismissNameToastRunnable(this), 2000L);
        } else
        {
            owner.saveContact();
        }
    }
}
