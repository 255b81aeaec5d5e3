/*
 * Application subclass that records itself in a static field when constructed, installs the crash
 * handler in onCreate, and keeps a list of activities so that groups of them can be finished
 * together. Callers add and remove activities with addActivity and removeActivity. The finish
 * methods walk that list and call finish either on every entry or on entries whose toString
 * contains given markers. isNetworkAvailable reaches the system connectivity service through the
 * static instance.
 */
package com.elvitor.ApplicationManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.shanghaionstarvc.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ApplicationEx extends Application
{
  /**
   * Entries stay until removeActivity is called; none of the finish methods below removes any.
   */
  private List<Activity> activities = new LinkedList<Activity>();
  public static ApplicationEx instance = null;
  private AppManager appManager = null;

  public static boolean isNetworkAvailable()
  {
    try
    {
      ConnectivityManager localConnectivityManager = (ConnectivityManager)getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
      if (localConnectivityManager != null)
      {
        NetworkInfo  localNetworkInfo =  localConnectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself both available and
        // connected. A null manager, null network info or any exception falls through to false.
        if ((localNetworkInfo != null) && (localNetworkInfo.isAvailable()) && (localNetworkInfo.isConnected()))
          return  true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return  false;
  }

  /**
   * Returns the instance recorded by the constructor; it builds one itself only when none has been
   * recorded yet.
   */
  public static ApplicationEx getInstance() {
    if (instance == null)
      instance = new ApplicationEx();
    return  instance;
  }

  /** 服务地址，取自设置 service_url */
  public final String getServiceUrl()
  {
    return getString(R.string.service_url);
  }

  public ApplicationEx() {
    // Android constructs the Application once per process, so this assignment is what points the
    // static instance at the running application.
    instance = this;
  }

  public final void addActivity(Activity paramActivity)
  {
    if (this.activities != null)
      this.activities.add(paramActivity);
  }

  public final void removeActivity(Activity paramActivity)
  {
    if (this.activities != null)
      this.activities.remove(paramActivity);
  }

  public final void finishAllActivities()
  {
    if (this.activities != null)
    {
      Log.i("YujiaAssistant", "activity 个数：" + this.activities.size());
      Iterator localIterator = this.activities.iterator();
      while (localIterator.hasNext())
      {
        Activity localActivity = (Activity)localIterator.next();
        Log.i("YujiaAssistant", "close activity ：" + localActivity.toString());
        localActivity.finish();
      }
    }
  }

  public final void finishRegisterActivities()
  {
    if (this.activities != null)
    {
      Log.i("YujiaAssistant", "activity 个数：" + this.activities.size());
      Iterator localIterator = this.activities.iterator();
      while (localIterator.hasNext())
      {
        Activity localActivity = (Activity)localIterator.next();
        // Skips any activity whose toString contains none of the three markers. For example, one
        // whose toString includes FindpsOne is finished and the others are left open. For an
        // Activity that does not override toString, the string is its class name followed by a
        // hash code.
        if ((!localActivity.toString().contains("registervip")) && (!localActivity.toString().contains("RegisterVerification")) && (!localActivity.toString().contains("FindpsOne")))
          continue;
        Log.i("YujiaAssistant", "close activity ：" + localActivity.toString());
        localActivity.finish();
      }
    }
  }

  public final void finishMainActivity()
  {
    if (this.activities != null)
    {
      Log.i("YujiaAssistant", "activity 个数：" + this.activities.size());
      Iterator localIterator = this.activities.iterator();
      while (localIterator.hasNext())
      {
        Activity localActivity = (Activity)localIterator.next();
        if (!localActivity.toString().contains("WhiteStar"))
          continue;
        Log.i("YujiaAssistant", "close activity ：" + localActivity.toString());
        localActivity.finish();
      }
    }
  }

  public void onCreate()
  {
    super.onCreate();
    this.appManager = AppManager.getInstance();
    // Passes the application context and, from this point on, routes uncaught exceptions from
    // every thread to CrashHandler.
    CrashHandler.getInstance().init(getApplicationContext());
    Log.i("YujiaAssistant", "Application onCreate开始执行！");
  }

  public void onLowMemory()
  {
    super.onLowMemory();
  }

  public void onTerminate()
  {
    super.onTerminate();
  }
}
