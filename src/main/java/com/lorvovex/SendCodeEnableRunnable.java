/*
 * Posted 3000 ms after a send-code click to make the FindpsOne code button clickable again.
 */
package com.lorvovex;

final class SendCodeEnableRunnable implements Runnable
{
    final FindpsSendCodeClickListener listener;

    SendCodeEnableRunnable(FindpsSendCodeClickListener findpssendcodeclicklistener)
    {
        listener = findpssendcodeclicklistener;
    }

    public final void run()
    {
        listener.activity.codeButton.setClickable(true);
    }
}
