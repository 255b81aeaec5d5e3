/*
 * Closes letterDialog on FriendsCollect when it is showing. There is no null check, so
 * letterDialog must be set. The byte argument of the package constructor is unused; that
 * constructor only forwards to the private one.
 */
package com.lorvovex;

final class DismissToastRunnable
    implements Runnable
{
    final FriendsCollect owner;

    private DismissToastRunnable(FriendsCollect friendscollect)
    {
        owner = friendscollect;
    }

    DismissToastRunnable(FriendsCollect friendscollect, byte byte0)
    {
        this(friendscollect);
    }

    public final void run()
    {
        if (owner.letterDialog.isShowing())
        {
            owner.letterDialog.dismiss();
        }
    }
}
