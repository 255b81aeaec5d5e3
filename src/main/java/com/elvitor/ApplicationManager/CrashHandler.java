/*
 * Process-wide uncaught-exception handler. init records the previous default handler and then
 * installs this one. On a crash it logs the message and the full stack trace, shows a toast from a
 * separate thread and waits. It then marks the user logged out, releases sound, finishes the
 * tracked activities and kills the process.
 */
package com.elvitor.ApplicationManager;

import android.content.Context;
import android.util.Log;

import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
  /**
   * The default handler that was present before init ran; when it was null, uncaughtException does
   * nothing at all.
   */
  private Thread.UncaughtExceptionHandler defaultHandler;
  Context context;
private static CrashHandler instance=null;

  private CrashHandler()
  {
  }

  public static CrashHandler getInstance()
  {
	  if(instance==null)
		  instance=new CrashHandler();
    return instance;
  }

  public void init(Context paramContext)
  {
    this.context = paramContext;
    // Must be read before the next line installs this handler, or it would capture this handler
    // itself.
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  public void uncaughtException(Thread paramThread, Throwable paramThrowable)
  {
    if (this.defaultHandler != null)
    {
      Log.e("WhiteStar", "exception >>>>>>>" + paramThrowable.getLocalizedMessage());
      // The stack trace is printed into a string so that it goes to the log as one entry.
      StringWriter localStringWriter = new StringWriter();
      PrintWriter localPrintWriter = new PrintWriter(localStringWriter);
      paramThrowable.printStackTrace(localPrintWriter);
      localPrintWriter.close();
      Log.e("WhiteStar", localStringWriter.toString());
      new ToastThread(this).start();
      // give the toast time to show before the process is killed
      try
      {
        Thread.sleep(4000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        Log.e("WhiteStar", "error : ", localInterruptedException);
      }
      // Cleanup runs after the wait and before killProcess, which ends the process, so nothing
      // after it runs.
      PrefsUtil.putString("IsLogined", "0", this.context);
      ContactUtils.releaseSound();
      ApplicationEx.getInstance().finishAllActivities();
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }
}
