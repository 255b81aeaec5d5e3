/*
 * Closes the task's activity with result code 1, returning an intent aimed at UploadFriends with
 * action LocalUploadFriend and the launch "position" extra, which defaults to 0. setResult must
 * come before finish for the result to be delivered.
 */
package com.lorvovex;

import android.content.Intent;

final class ReturnToUploadRunnable implements Runnable {
final CreateContactTask task;

ReturnToUploadRunnable(CreateContactTask task2) {
  super();
  task = task2;
}
@Override
public final void run() {
	Intent intent = new Intent(task.activity, UploadFriends.class);
	intent.putExtra("position", task.activity.
			getIntent().getIntExtra("position", 0));
	intent.setAction("LocalUploadFriend");
	task.activity.setResult(1, intent);

	task.activity.finish();
}
}
