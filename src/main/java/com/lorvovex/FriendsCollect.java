/*
 * Shows the account's cloud contacts in a ListView and keeps them in step with changes made on
 * other screens. onCreate finds the views, gives each control a small listener object that holds
 * this activity and works on its package fields, and loads the panel and search animations.
 * onResume then starts the first login and load, or a reload when the three statics or the
 * IsUpLoadContacts pref report a change. refreshFriends and showLoadedContacts consume and clear
 * the statics, pick selectedContacts or contacts, rebuild the letter index and bind a copy of the
 * list.
 */
package com.lorvovex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvilor.DownloadDialog;
import com.ralvilor.TextDialog;
import com.ralvilor.UploadDialog;
import com.ralvilor.UploadLetterListView;
import com.shanghaionstarvc.R;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contact.UserInfo;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.friendlist.AlphaContactAdapter;
import com.elvitor.friendlist.UnavailableFriendAdapter;
import com.widget.GlobalStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud contact list: the account's contacts from the server under their index letters, with
 * a letter side bar, a search box, a panel that switches to the contacts the last upload could
 * not recognise, and the add menu. The screens opened from here leave what they changed in the
 * statics below and in the prefs; onResume reads them and reloads the list from the server.
 */
public class FriendsCollect extends BaseActivity implements
		DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	/** Upload result: 1 all recognised, 2 some not, 3 the reply screen asked to see those. */
	static int collectMode;
	/** 1 or 0 all recognised; 2 or 3 the unrecognised list changed. */
	static int uploadState;
	/** A contact was edited or deleted from the list (1) or from the unrecognised list (2). */
	static int deleteSource;

	/**
	 * Read from the launching intent's "type" extra; 0 when the extra is absent.
	 */
	int mode;
	DownloadDialog progressDialog;
	AlertDialog waitDialog;
	UploadDialog menuDialog;
	TextDialog letterDialog;
	Runnable dismissLetterRunnable;
	/**
	 * Null only until the first onResume, which uses that to tell a first start from a return;
	 * onCancel cancels it together with loadTask.
	 */
	FriendsListLoadTask friendsListLoadTask;
	/**
	 * Whichever login or contacts task onResume started last; onCancel stops it when the loading
	 * dialog closes.
	 */
	private AsyncTask loadTask;
	private LinearLayout rootLayout;

	/**
	 * The same list object as friendList from onCreate on, so either name reaches it; the full
	 * list behind the plain view and the search.
	 */
	List<UserInfo> contacts;
	List<UserInfo> friendList;
	/**
	 * When non-empty, shown instead of contacts through UnavailableFriendAdapter; null or empty
	 * means the plain list.
	 */
	List<UserInfo> selectedContacts;
	/**
	 * Filled by searchByText, which only appends, so onSearchInput must create it first.
	 */
	List<UserInfo> searchResults;
	int searchLength;
	/**
	 * Index letter to the first row with that letter; rebuilt on every bind.
	 */
	Map<String, Integer> letterIndexMap;
	/**
	 * Index letter of each row, in the same order and of the same length as the bound list.
	 */
	String[] letters;
	/**
	 * Row that showLoadedContacts scrolls back to after replacing the adapter, so the list does
	 * not jump to the top.
	 */
	int firstVisiblePosition;

	ListView listView;
	EditText searchBox;
	View searchBar;
	View searchPanel;
	View panelView;
	View bottomPanel;
	View overlayView;
	/**
	 * True while the panel is out; the toggle listeners flip it as they start the show or hide
	 * animation.
	 */
	boolean panelShown;
	Animation showAnim;
	Animation hideAnim;
	Animation searchShowAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendscollect);
		handler = new CollectHandler(this);
		mode = getIntent().getIntExtra("type", 0);
		// Both loaders fill the one list that is shown and searched.
		contacts = friendList = new ArrayList<UserInfo>();
		rootLayout = (LinearLayout) findViewById(R.id.collect_bg);
		// onDestroy relies on the background being this BitmapDrawable: it casts it back and
		// recycles its bitmap.
		InputStream is = getResources().openRawResource(R.drawable.yemianbg);
		rootLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(is)));
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		listView = (ListView) findViewById(R.id.collect_list);
		searchBox = (EditText) findViewById(R.id.collect_search_box);
		searchBar = findViewById(R.id.collect_search_bar);
		searchPanel = findViewById(R.id.collect_search_panel);
		panelView = findViewById(R.id.collect_panel);
		bottomPanel = findViewById(R.id.collect_backdrop);
		overlayView = findViewById(R.id.collect_overlay);

		// Each listener gets this activity and reads or writes its fields directly, so these
		// fields must be set before any click can arrive.
		findViewById(R.id.collect_back).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.collect_add).setOnClickListener(new ShowMenuClickListener(this));
		findViewById(R.id.collect_more).setOnClickListener(new MoreToggleClickListener(this));
		findViewById(R.id.collect_fold).setOnClickListener(new FoldToggleClickListener(this));
		findViewById(R.id.collect_unrecognised).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.collect_all).setOnClickListener(new HidePanelClickListener(this));
		findViewById(R.id.collect_search_cancel).setOnClickListener(new ClearSearchClickListener(this));
		overlayView.setOnClickListener(new TogglePanelIfShownListener(this));
		overlayView.setOnTouchListener(new NoopTouchListener(this));
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		searchBox.setOnTouchListener(new SearchBoxTouchListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		listView.setOnScrollListener(new ScrollPositionListener(this));
		((UploadLetterListView) findViewById(R.id.collect_letterlist))
				.setOnSideBarListener(new LetterSelectListener(this, (byte) 0));
		letterDialog = new TextDialog(this, R.style.mydialog);
		dismissLetterRunnable = new DismissToastRunnable(this, (byte) 0);
		menuDialog = new UploadDialog(this);

		showAnim = AnimationUtils.loadAnimation(this, R.anim.collect_panel_show);
		hideAnim = AnimationUtils.loadAnimation(this, R.anim.collect_panel_hide);
		searchShowAnim = AnimationUtils.loadAnimation(this, R.anim.collect_search_show);
		// The panel animations are sets of one move: the set's listener and the move's both run.
		showAnim.setAnimationListener(new ShowPanelAnimListener(this));
		((AnimationSet) showAnim).getAnimations().get(0).setAnimationListener(new ShowCloseAnimListener(this));
		hideAnim.setAnimationListener(new HidePanelAnimListener(this));
		((AnimationSet) hideAnim).getAnimations().get(0).setAnimationListener(new HideCloseAnimListener(this));
		searchShowAnim.setAnimationListener(new NoopAnimListener(this));
		// Posted, so the focus setup runs after onCreate has returned rather than inside it.
		handler.post(new FocusSetupRunnable(this));
	}

	/**
	 * The first time, logs in again and loads the list. Later, reloads it when another screen
	 * changed the cloud contacts: the statics, or IsUpLoadContacts "2", which is set back here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Computed before the pref is reset below; any positive flag counts, e.g. collectMode 0,
		// uploadState 2, deleteSource 0 sums to 2 and triggers a reload.
		boolean changed = collectMode + uploadState + deleteSource > 0
				|| PrefsUtil.getString("IsUpLoadContacts", this).equals("2");
		// Reset on every resume, so a "2" left by another screen causes only one reload.
		PrefsUtil.putString("IsUpLoadContacts", "1", this);
		if (friendsListLoadTask == null) {
			friendsListLoadTask = new FriendsListLoadTask(this);
			// Kept in loadTask so onCancel can stop it if the loading dialog is closed.
			loadTask = new FavoritesAutoLoginTask(this).execute();
		} else if (changed) {
			// ContactsLoadTask clears selectedContacts, which may be GlobalStore's own list.
			selectedContacts = null;
			// Reloads by the device's phone number; nothing is reloaded when neither the statics
			// nor the pref report a change.
			loadTask = new ContactsLoadTask(this).execute(ContactUtils.getPhoneNumber(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BitmapDrawable background = (BitmapDrawable) rootLayout.getBackground();
		// The background is detached before the recycle, so the view never draws a recycled
		// bitmap.
		rootLayout.setBackgroundResource(0);
		background.getBitmap().recycle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed and handled by a posted CloseRunnable instead of the default
			// finish.
			handler.post(new CloseRunnable(this));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Closing the loading dialog that is still the current one (Back) stops the load. */
	public void onDismiss(DialogInterface dialog) {
		onCancel(dialog);
	}

	public void onCancel(DialogInterface dialog) {
		// Only the loading dialog stops work; closing any other dialog that reports here leaves
		// the tasks running. Both tasks are cancelled with interruption.
		if (dialog == progressDialog) {
			loadTask.cancel(true);
			friendsListLoadTask.cancel(true);
		}
	}

	final void refreshFriends() {
		showLoadedContacts();
	}

	/**
	 * The reply screen's "see them" (collectMode 3) and an edit or delete from the unrecognised
	 * list (deleteSource 2) come back to that list, which delFriend's tasks keep in GlobalStore.
	 */
	final void showLoadedContacts() {
		if (collectMode == 3 || deleteSource == 2) {
			selectedContacts = (List<UserInfo>) GlobalStore.getInstance().getValue();
		}
		// Cleared after being read, so the next onResume sees no change unless another screen sets
		// them again.
		collectMode = uploadState = deleteSource = 0;
		showContacts();
		// A new adapter starts at the top, so the saved row is restored here.
		listView.setSelection(firstVisiblePosition);
	}

	final void showContacts() {
		// An empty or null selection falls back to the full contacts list.
		if (selectedContacts != null && selectedContacts.size() > 0) {
			buildLetterIndex(selectedContacts);
			listView.setAdapter(new UnavailableFriendAdapter(this, new ArrayList<UserInfo>(selectedContacts)));
		} else {
			refreshList(contacts);
		}
	}

	/** Binds a copy, so a load or delFriend changing the list cannot change the bound rows. */
	final void refreshList(List<UserInfo> list) {
		buildLetterIndex(list);
		listView.setAdapter(new AlphaContactAdapter(this, new ArrayList<UserInfo>(list)));
	}

	/** Row of the first entry of each index letter (A-Z, else #), where the side bar jumps. */
	private void buildLetterIndex(List<UserInfo> list) {
		// Walks from the last row to the first, so each put overwrites a letter with a smaller row
		// and the map ends with first rows: letters A, A, B give A to 0 and B to 2.
		letterIndexMap = new HashMap<String, Integer>();
		letters = new String[list.size()];
		for (int i = list.size() - 1; i >= 0; i--) {
			// The key is getAvatarUrl trimmed; null becomes "", which maps to "#". Example: " bob"
			// gives "B" and "3d" gives "#".
			String key = list.get(i).getAvatarUrl() == null ? "" : list.get(i).getAvatarUrl().trim();
			letters[i] = key.matches("[A-Za-z].*") ? key.substring(0, 1).toUpperCase() : "#";
			letterIndexMap.put(letters[i], i);
		}
	}

	final void onSearchInput(CharSequence input) {
		// Only resets the results; searchByText runs after this and appends to the new list.
		searchResults = new ArrayList<UserInfo>();
	}

	/** The contacts whose name contains the text, ignoring case. */
	final void searchByText(String text) {
		// Matches on getMobile, lowercased on both sides, and skips null values; only contacts is
		// searched, never selectedContacts. Empty text matches every contact whose getMobile is
		// not null.
		for (UserInfo contact : contacts) {
			if (contact.getMobile() != null && contact.getMobile().toLowerCase().contains(text.toLowerCase())) {
				searchResults.add(contact);
			}
		}
	}

	/** Back to the plain list: the search cleared and closed, the unrecognised list left. */
	final void hideSearch() {
		// Cleared first so that showContacts falls back to the full contacts list.
		selectedContacts = null;
		searchBox.setText("");
		searchPanel.setVisibility(View.GONE);
		showContacts();
	}

	final void prepareUpload() {
		hideSearch();
	}

	final void showMessage(String message) {
		waitDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(message).create();
		waitDialog.show();
	}

	/** After the re-login was refused ("please log in again"), as the other screens' gotoLogin. */
	final void loadFriends() {
		startActivity(new Intent(this, LoginActivity.class));
		// finish() removes this screen, so Back from the login screen does not return to it.
		finish();
	}
}
