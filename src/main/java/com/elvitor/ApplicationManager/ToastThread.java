/*
 * Worker thread that shows the crash-exit toast, using the context held by the CrashHandler.
 */
package com.elvitor.ApplicationManager;

import android.os.Looper;
import android.widget.Toast;

final class ToastThread extends Thread
{
  final CrashHandler crashHandler;

  ToastThread(CrashHandler paramCrashHandler)
  {
    this.crashHandler = paramCrashHandler;
  }

  public final void run()
  {
    // A Toast needs a Looper on its thread. prepare gives this worker one, and loop does not
    // return unless that looper is quit, so the thread stays alive while the toast shows.
    Looper.prepare();
    Toast.makeText(this.crashHandler.context, "电话云助手在运行时出现异常将退出，为此给你带来不便，请谅解！", Toast.LENGTH_LONG).show();
    Looper.loop();
  }
}
