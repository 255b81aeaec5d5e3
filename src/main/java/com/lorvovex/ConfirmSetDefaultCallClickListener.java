/*
 * Connects the four default-call checkboxes and a dialog button on the add-contact screen to
 * SetDefaultCallTask. Both paths cancel the task held in owner.queryTask, start a new one with the
 * argument "1" and store it back, so only the latest request is tracked. owner.index records the
 * chosen number type, from 1 to 4, with 0 meaning none.
 */
package com.lorvovex;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.Arrays;

final class ConfirmSetDefaultCallClickListener
    implements android.content.DialogInterface.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    final LocalUploadFriend owner;

    ConfirmSetDefaultCallClickListener(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    /**
     * Runs for any button index: it restarts the request, then closes owner.alertDialog, which
     * must be non-null here.
     */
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

    /**
     * A default-call box: checked while its field holds a number, it makes that number type (1-4)
     * the one default call sent with the contact and sends "1" as the retry does. Unchecking the
     * chosen box clears the choice.
     */
    public final void onCheckedChanged(CompoundButton box, boolean checked)
    {
        CheckBox[] boxes = { owner.mobileCheck, owner.byCheck, owner.workCheck, owner.homeCheck };
        EditText[] fields = { owner.phoneEdit, owner.byEdit, owner.companyEdit, owner.homeEdit };
        // The position in boxes gives the type: mobileCheck is 1, byCheck 2, workCheck 3 and
        // homeCheck 4. A box that is not in the array would give 0.
        int type = Arrays.asList(boxes).indexOf(box) + 1;
        if (!checked)
        {
            // Unchecking clears index only if it points at this box's type, so unchecking some
            // other box keeps the current choice.
            if (owner.index == type)
            {
                owner.index = 0;
            }
        } else if (fields[type - 1].length() == 0)
        {
            // Checking a box whose field is empty is undone at once, so a type with no number
            // cannot be chosen here.
            box.setChecked(false);
        } else
        {
            owner.index = type;
            // Unchecking the other boxes keeps a single choice. Their unchecked callbacks leave
            // index alone, because it now equals this type and not theirs.
            for (CheckBox other : boxes)
            {
                if (other != box)
                {
                    other.setChecked(false);
                }
            }
            if (owner.queryTask != null)
            {
                owner.queryTask.cancel(true);
            }
            owner.queryTask = new SetDefaultCallTask(owner);
            owner.queryTask.execute(new String[] {
                "1"
            });
        }
    }
}
