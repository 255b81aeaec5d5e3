/*
 * Shows a list of friends with a select-all check box and a letter column, and routes the back key
 * by the "type" extra. onCreate reads the type and the total and failure counts from the intent,
 * decodes the background bitmap, and attaches listener objects that are each given this activity.
 * It then starts a LoadContactsTask. The list, letter index, dialogs, handlers and tasks are
 * package-visible fields, so the listener, handler and task objects built with this activity can
 * reach them. onDestroy and both dialog callbacks cancel the same three tasks; onDestroy also
 * recycles the bitmap decoded in onCreate.
 */
package com.lorvovex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvilor.DownloadDialog;
import com.ralvilor.TextDialog;
import com.ralvilor.UploadLetterListView;
import com.shanghaionstarvc.R;
import com.elvitor.ApplicationManager.ApplicationEx;
import com.elvitor.contact.UserContactList;
import com.elvitor.contact.UserInfo;
import com.elvitor.friendlist.AddSuccessAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class UploadFriends extends BaseActivity implements
		DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	private Button backButton;
	TextView titleView;
	LinearLayout rootLayout;
	/**
	 * Copied from the "failNumber" and "totalNumber" extras; both stay 0 when the activity starts
	 * without extras.
	 */
	int failNumber;
	int totalNumber;

	CheckBox selectAllBox;

	private UploadLetterListView letterListView;
	/**
	 * Filled by buildLetterIndex, which maps each section letter to the list position where its
	 * run of friends starts. sectionLetters has one slot per friend and is non-null only at those
	 * start positions.
	 */
	HashMap<String, Integer> letterIndex;
	String[] sectionLetters;
	ListView friendListView;

	private Button collectButton;
	/**
	 * True while the friend list is shown; for types other than 1, 2 and 5, onKeyDown uses it to
	 * choose between leaving the screen and calling showFriends.
	 */
	boolean showingList = true;
	int selectedIndex = -1;
	int lastSelectedIndex = -1;

	AddSuccessAdapter friendAdapter;
	List<Integer> selectedPositions = new ArrayList<Integer>();
	List<UserInfo> friends = new ArrayList<UserInfo>();
	List<UserInfo> selectedFriends = new ArrayList<UserInfo>();

	int progressStep = 1;
	int pageIndex;
	int progressPercent = 0;

	Toast toast;

	int uploadType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uploadsuccess);
		uploading = false;
		contacts = new ArrayList<UserInfo>();
		delayHandler = new UploadFriendsHandler(this);
		adapterHandler = new CheckBoxHandler(this);

		// The bundle is null when the intent has no extras, and getInt returns 0 for any missing
		// key, so type 0 is the fallback either way.
		Bundle bundle = getIntent().getExtras();

		if (bundle == null) {
			uploadType = 0;

			totalNumber = 0;
			failNumber = 0;
		} else {
			uploadType = bundle.getInt("type");
			totalNumber = bundle.getInt("totalNumber");
			failNumber = bundle.getInt("failNumber");

			Log.i("YujiaAssistant", "autoTotalNumber:" + totalNumber + "  autoFailNumber:" + failNumber);
		}
		Log.i("YujiaAssistant", "type:" + uploadType);
		rootLayout = (LinearLayout) this.findViewById(R.id.upload_bg);

		// Decodes the raw background as ARGB_8888 and closes the stream right after. onDestroy
		// casts this background back to BitmapDrawable to recycle it, so it must stay a
		// BitmapDrawable.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = this.getResources().openRawResource(R.drawable.yemianbg);
		Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		rootLayout.setBackgroundDrawable(new BitmapDrawable(bmp));
		Log.i("YujiaAssistant", "本地收藏页设置背景成功");

		backButton = (Button) this.findViewById(R.id.addfriend_back);

		collectButton = (Button) this.findViewById(R.id.addfriend_collect);

		selectAllBox = (CheckBox) this.findViewById(R.id.add_totalSelect);
		
		friendListView = (ListView) this.findViewById(R.id.addfriendList);

		letterListView = (UploadLetterListView) this.findViewById(R.id.add_letterlist);
		pageHelper = new DismissProgressRunnable(this);
		loadingDialog = new TextDialog(this, R.style.mydialog);
		
		titleView = (TextView) this.findViewById(R.id.addfriend_success_ivtittle);

		friendListView.setOnScrollListener(new FriendListScrollListener(this));
		letterListView.setOnSideBarListener(new SideBarListener(this));


		backButton.setOnClickListener(new NextStepClickListener(this));

		collectButton.setOnClickListener(new UploadClickListener(this));

		selectAllBox.setOnClickListener(new FilterClickListener(this));

		titleView.setVisibility(View.VISIBLE);

		// Type 5 starts with the select-all box cleared; every other type starts with it checked.
		if (uploadType == 5) {
			selectAllBox.setChecked(false);
		} else {
			selectAllBox.setChecked(true);
		}

		// friends was just initialised to an empty list, so creating the activity always starts a
		// load.
		if (friends == null || friends.size() == 0) {
			loadFriends();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		letterListView = null;
		letterIndex = null;
		sectionLetters = null;
		friendListView = null;

		friendAdapter = null;
		selectedPositions = null;
		friends = null;
		contacts = null;
		uploadInfo = null;

		// cancel(true) allows the running task to be interrupted; each field is nulled afterwards
		// so no later callback touches the task.
		if (uploadTask != null) {
			Log.i("YujiaAssistant", "UploadContactJsonInfo  mUploadTask撤销");
			uploadTask.cancel(true);
			uploadTask = null;
		}
		if (friendsTask != null) {
			friendsTask.cancel(true);
			friendsTask = null;
		}

		if (secondTask != null) {
			secondTask.cancel(true);
			secondTask = null;
		}

		// A dialog is dismissed only if it is still showing.
		if (resultDialog != null && resultDialog.isShowing()) {
			resultDialog.dismiss();
			resultDialog = null;
		}
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
			tipDialog = null;
		}
		// The background is detached from the layout before its bitmap is recycled, so the view no
		// longer references the recycled bitmap.
		BitmapDrawable bmpDraw = (BitmapDrawable) rootLayout.getBackground();
		rootLayout.setBackgroundResource(0);
		bmpDraw.setCallback(null);
		bmpDraw.getBitmap().recycle();
		Log.i("YujiaAssistant", "本地收藏页销毁背景成功");
		System.gc();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i("YujiaAssistant", "更多页onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Cancels whichever of the three tasks is non-null, the same as onCancel, and nulls each field
	 * so a repeated call skips it.
	 */
	public void onDismiss(DialogInterface dialog) {
		if (uploadTask != null) {
			Log.i("YujiaAssistant", "UploadContactJsonInfo  mUploadTask撤销");
			uploadTask.cancel(true);
			uploadTask = null;
		}
		if (friendsTask != null) {
			friendsTask.cancel(true);
			friendsTask = null;
		}

		if (secondTask != null) {
			secondTask.cancel(true);
			secondTask = null;
		}
	}

	public void onCancel(DialogInterface dialog) {
		if (uploadTask != null) {
			Log.i("YujiaAssistant", "UploadContactJsonInfo  mUploadTask撤销");
			uploadTask.cancel(true);
			uploadTask = null;
		}
		if (friendsTask != null) {
			friendsTask.cancel(true);
			friendsTask = null;
		}
		if (secondTask != null) {
			secondTask.cancel(true);
			secondTask = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every branch returns true, so the default back handling never also runs; type 1 simply
		// swallows the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (uploadType == 1) {
				return true;
			} else if (uploadType == 2) {
				Intent intent = new Intent();
				intent.setClass(this, FriendsCollect.class);
				// REORDER_TO_FRONT brings an existing FriendsCollect instance forward instead of
				// stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			} else if (uploadType == 5) {
				Intent intent = new Intent();
				intent.setClass(this, FirstUpload.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			} else {
				// When the list is not showing, back returns to the list rather than leaving.
				if (showingList) {
					Intent intent = new Intent();
					intent.setClass(this, FriendsCollect.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);
					finish();
				} else {
					showFriends();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns the uppercased first non-blank character if it is an ASCII letter, otherwise "#".
	 * Null and blank input also give "#"; for example " bob" gives "B" and "9a" gives "#".
	 */
	private static String firstLetter(String text) {
		String letter = null;
		if (null == text) {
			letter = "#";
		} else if (text.trim().length() == 0) {
			letter = "#";
		} else {
			letter = text.trim().substring(0, 1);
			if (Pattern.compile("^[A-Za-z]+$").matcher(letter).matches()) {
				letter = letter.toUpperCase();
			} else {
				letter = "#";
			}
		}
		return letter;
	}

	/**
	 * Walks the list once and compares each friend's letter (taken from getAvatarUrl) with the
	 * previous friend's letter. Position 0 is compared with " ", which firstLetter never returns,
	 * so it always opens a section. With letters B, B, D, # the map becomes B→0, D→2, #→3 and
	 * sectionLetters is [B, null, D, #]. If a letter reappears after a different one, the later
	 * run overwrites its map entry.
	 */
	void buildLetterIndex(List<UserInfo> friends) {
		String currentLetter = null;
		String previousLetter = null;
		letterIndex = null;
		sectionLetters = null;
		letterIndex = new HashMap<String, Integer>();
		sectionLetters = new String[friends.size()];
		for (int i = 0; i < friends.size(); i++) {
			currentLetter = firstLetter(friends.get(i).getAvatarUrl());
			previousLetter = i - 1 >= 0 ? firstLetter(friends.get(i - 1).getAvatarUrl()) : " ";
			if (!previousLetter.equals(currentLetter)) {
				letterIndex.put(firstLetter(friends.get(i).getAvatarUrl()), i);
				sectionLetters[i] = firstLetter(friends.get(i).getAvatarUrl());
			}
		}
	}

	/**
	 * Starts a fresh task on each call and keeps it in friendsTask so onDestroy, onDismiss and
	 * onCancel can cancel it.
	 */
	private void loadFriends() {
		friendsTask = new LoadContactsTask(this);
		friendsTask.execute("");
	}


	public final void refreshAfterDelay() {
		// Runs a ProgressRunnable on delayHandler 100 ms later.
		delayHandler.postDelayed(new ProgressRunnable(this), 100);
	}

	public final void showResult(String result) {
		resultDialog = null;
		resultDialog = new AlertDialog.Builder(this).setTitle("上传结果").setMessage(result).setPositiveButton("确定", new FinishDialogListener(this))
				.create();
		// Not cancelable, so back and outside taps do not close it; the positive button with
		// FinishDialogListener handles it.
		resultDialog.setCancelable(false);
		resultDialog.show();
	}

	public final void showTip(String result) {
		// Shares resultDialog with showResult, so onDestroy dismisses whichever dialog is current.
		resultDialog = null;
		resultDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(result).create();
		resultDialog.setCancelable(true);
		resultDialog.show();

		// Closes the tip after 2000 ms through DismissDialogRunnable, unless the user has already
		// cancelled it.
		delayHandler.postDelayed(new DismissDialogRunnable(this), 2000);
	}

	/**
	 * Returns to list mode. With nothing loaded it starts a reload; otherwise it detaches the old
	 * adapter, marks every friend active, rebuilds the letter index and installs a new adapter
	 * that starts fully selected.
	 */
	public final void showFriends() {
		titleView.setVisibility(View.VISIBLE);
		selectAllBox.setChecked(true);
		if (friends == null || friends.size() == 0) {
			loadFriends();
		} else {
			friendListView.setAdapter(null);
			for (int i = 0; i < friends.size(); i++) {
				friends.get(i).setActive(true);
			}

			buildLetterIndex(friends);
			friendAdapter = new AddSuccessAdapter(this, friends, this.adapterHandler);
			friendListView.setAdapter(friendAdapter);
			((AddSuccessAdapter) friendListView.getAdapter()).selectAll();

		}
		showingList = true;
		contacts.clear();
		letterListView.setVisibility(View.VISIBLE);
	}

	/**
	 * Asks ApplicationEx to finish the main activity before opening LoginActivity and finishing
	 * this one.
	 */
	public final void gotoLogin() {
		ApplicationEx.getInstance().finishMainActivity();
		Intent i = new Intent();
		i.setClass(this, LoginActivity.class);
		startActivity(i);
		Log.i("YujiaAssistant", "start Login");
		finish();
	}

	public boolean uploading;

	TextDialog loadingDialog;
	DismissProgressRunnable pageHelper;

	DownloadDialog contactLoader;
	/**
	 * The three task fields are cancelled and nulled in onDestroy, onDismiss and onCancel; null
	 * means there is no task to stop.
	 */
	UploadContactsTask uploadTask;
	LoadContactsTask friendsTask;
	UploadLoginTask secondTask;
	/**
	 * UploadFriendsHandler created in onCreate; it carries the delayed ProgressRunnable and
	 * DismissDialogRunnable posts.
	 */
	Handler delayHandler;
	AlertDialog resultDialog;
	AlertDialog tipDialog;
	/**
	 * CheckBoxHandler created in onCreate and passed to each AddSuccessAdapter that showFriends
	 * builds.
	 */
	Handler adapterHandler;
	public List<UserInfo> contacts;
	UserContactList uploadInfo;
}
