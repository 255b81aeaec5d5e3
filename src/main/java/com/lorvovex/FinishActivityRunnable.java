/*
 * Runnable that finishes the owning LocalUploadFriend activity when the handler runs it.
 */
package com.lorvovex;

final class FinishActivityRunnable
    implements Runnable
{
    final LocalUploadFriend owner;

    FinishActivityRunnable(LocalUploadFriend localuploadfriend)
    {
        owner = localuploadfriend;
    }

    public final void run()
    {
        owner.finish();
    }
}
