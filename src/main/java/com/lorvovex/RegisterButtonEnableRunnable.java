/*
 * Posted by FindpsRegisterClickListener with a 3000 ms delay to make the FindpsOne next button
 * clickable again.
 */
package com.lorvovex;

final class RegisterButtonEnableRunnable implements Runnable
{
    final FindpsRegisterClickListener listener;

    RegisterButtonEnableRunnable(FindpsRegisterClickListener findpsregisterclicklistener)
    {
        listener = findpsregisterclicklistener;
    }

    public final void run()
    {
        listener.activity.nextButton.setClickable(true);
    }
}
