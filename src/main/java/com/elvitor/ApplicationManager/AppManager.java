/*
 * Holds a single lazily created AppManager reached through getInstance; the class carries no state
 * or behavior of its own.
 */
package com.elvitor.ApplicationManager;

public final class AppManager
{
  private static AppManager instance = null;

  private AppManager()
  {
  }

  public static AppManager getInstance()
  {
    if (instance == null)
      instance = new AppManager();
    return  instance;
  }
}
