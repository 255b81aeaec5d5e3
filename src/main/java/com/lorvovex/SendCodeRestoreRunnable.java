/*
 * Also posted 3000 ms after a send-code click; it sets the FindpsOne code button clickable again.
 */
package com.lorvovex;

final class SendCodeRestoreRunnable implements Runnable
{
    final FindpsSendCodeClickListener listener;

    SendCodeRestoreRunnable(FindpsSendCodeClickListener findpssendcodeclicklistener)
    {
        listener = findpssendcodeclicklistener;
    }

    public final void run()
    {
    	listener.activity.codeButton.setClickable(true);
    }
}
