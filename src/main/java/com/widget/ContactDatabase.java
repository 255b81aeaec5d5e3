/*
 * Manages the SQLite database "mycontact.db", which has one ContactInfo table keyed by contact id
 * with a change-flag column. The field database caches one writable handle. Each write method
 * opens it on demand through getWritableDatabase, and close releases it and clears the field so
 * the next write reopens it. markAllChanged sets the flag to "1" on every row, and updateContacts
 * rewrites the rows matching each user's account and sets their flag to "5".
 */
package com.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elvitor.contact.UserInfo;

import java.util.List;

public final class ContactDatabase extends SQLiteOpenHelper {
	
	private static String idColumn = "contact_id";//用户帐号
	private static String nameColumn = "contact_name";//用户姓名
	private static String mobileColumn = "contact_mobile";//用户mobile
	private static String homeColumn = "contact_home";
	private static String workColumn = "contact_work";
	private static String byColumn = "contact_by";
	private static String changedColumn = "contact_changed";//变更标记
	
	Context context;

	public ContactDatabase(Context context) {
		super(context, "mycontact.db", null, 1);
		this.context = context;
	}

	
	private static final String createTableSql = "create table ContactInfo("
			+ idColumn + " TEXT NOT NULL primary key,"
			+ nameColumn + " TEXT,"
			+ mobileColumn + " TEXT,"
			+ homeColumn + " TEXT,"
			+ workColumn + " TEXT,"
			+ byColumn + " TEXT,"
			+ changedColumn + " TEXT NOT NULL)";
	
	private SQLiteDatabase database;

	public final void close() {
		if (database != null)
			database.close();
		database = null;
	}
	
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
		// Keeps the handle that the helper passes in while creating the table, so later writes
		// reuse it.
		database = db;
	}


	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS ProbeInfo");
		onCreate(db);
		Log.i("voicesearch", "数据库更新  :: upgrade");
	}


	public final void markAllChanged(){
		if (database == null)
			database = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(changedColumn, "1");
		// A null where clause updates every row; on an empty table nothing changes.
		database.update("ContactInfo", cv, null, null);
	}
	
	public final void updateContacts(List<UserInfo> list){
		if (database == null)
			database = getWritableDatabase();
		for(UserInfo user:list){
			String account = user.getUserName();
			
			if (database == null)
				database = getWritableDatabase();
			
			if (user!=null){
				ContentValues cv = new ContentValues();
				cv.put(nameColumn, user.getMobile());
				cv.put(mobileColumn, user.getCompanyName());
				cv.put(homeColumn, user.getDepartment());
				cv.put(workColumn, user.getPosition());
				cv.put(byColumn, user.getNickname());
				cv.put(changedColumn, "5");
				// This only updates; an account with no existing row is not inserted, and nothing
				// changes for it.
				database.update("ContactInfo", cv,idColumn+"=?", new String[]{account});
			}
		}
		// Closes the handle after the batch, so the next write opens a new one.
		close();
	}
	

}
