/*
 * Queued two seconds after FavoritesAutoLoginTask reports a rejected login. It closes the owner's
 * wait dialog if it is showing, then calls loadFriends.
 */
package com.lorvovex;

final class AutoLoginRetryRunnable
    implements Runnable
{
    final FavoritesAutoLoginTask task;

    AutoLoginRetryRunnable(FavoritesAutoLoginTask favoritesautologintask)
    {
        task = favoritesautologintask;
    }

    public final void run()
    {
        if (task.owner.waitDialog != null && task.owner.waitDialog.isShowing())
        {
            task.owner.waitDialog.dismiss();
        }
        task.owner.loadFriends();
    }
}
