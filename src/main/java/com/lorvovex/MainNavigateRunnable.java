/*
 * Picks the first screen after startup and finishes MainActivity each time, so it does not stay on
 * the back stack.
 */
package com.lorvovex;

import android.content.Intent;

import com.elvitor.contact.PrefsUtil;

final class MainNavigateRunnable implements Runnable {
final MainActivity activity;

MainNavigateRunnable(MainActivity activity1) {
  super();
  activity = activity1;
}
@Override
public final void run() {
	
	// 首次使用，进入帮助页
  if(activity.firstUseFlag == 0) {
      final Intent intent = new Intent(activity, FirstHelp.class);
      intent.putExtra("name", "2");
      activity.startActivity(intent);
      activity.finish();
  } 
  //如果是登录过的，就直接进给白星主界面。
  else if(PrefsUtil.getString("IsLogined", activity).equals("1")) 
  {
	  // LoginTask writes IsLogined as "1" after a successful login, so a signed-in user goes
	  // straight to WhiteStar.
	  final Intent intent = new Intent(activity, WhiteStar.class);
      activity.startActivity(intent);
      activity.finish();
  } 
  //如果还没登录过，就进行登录操作
  else {
      final Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
      activity.finish();
  }
}
}
