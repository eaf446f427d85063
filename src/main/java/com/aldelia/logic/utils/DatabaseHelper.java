/*
 * Opens the app database on the application context and creates the company table that CompanyDAO
 * reads and writes. One instance is shared through getInstance. The table and column names are
 * package-visible constants, so the DAO builds its queries from the same names the CREATE
 * statement uses.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database; it holds the company table (CompanyDAO).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "kd_logic.db";
	private static final int DATABASE_VERSION = 1;

	static final String TABLE_COMPANY = "company";
	static final String COLUMN_ID = "id";
	static final String COLUMN_NAME = "name";
	static final String COLUMN_PHONE = "phone";
	static final String COLUMN_PINYIN_INDEX = "pinyinindex";
	static final String COLUMN_AB_NAME = "expressabname";

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		// The application context keeps the singleton from holding an activity.
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is INTEGER PRIMARY KEY, the key that CompanyDAO's inserts replace rows on.
		db.execSQL("CREATE TABLE " + TABLE_COMPANY + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, "
				+ COLUMN_NAME + " TEXT, " + COLUMN_PHONE + " TEXT, " + COLUMN_PINYIN_INDEX + " TEXT, "
				+ COLUMN_AB_NAME + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table along with its rows, so the company list must be stored
		// again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMPANY);
		onCreate(db);
	}

	/**
	 * Closes the open database (logout); the next use opens it again.
	 */
	public synchronized void closeDatabase() {
		close();
	}
}
