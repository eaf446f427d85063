/*
 * Stores and reads the express-company list in the company table: a full delete, a batch insert
 * that replaces rows by id, a read of every row ordered by id, and a name lookup by id. Each call
 * gets its database from the shared DatabaseHelper instance, and every column name comes from
 * DatabaseHelper's constants.
 */
package com.aldelia.logic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kd.logic.api.model.CompanyInfo;

import java.util.ArrayList;

/**
 * The express companies in the company table of DatabaseHelper.
 */
public class CompanyDAO {

	private final DatabaseHelper helper;

	public CompanyDAO(Context context) {
		helper = DatabaseHelper.getInstance(context);
	}

	public void deleteAllCompanies() {
		// Null where clause and arguments delete every row.
		helper.getWritableDatabase().delete(DatabaseHelper.TABLE_COMPANY, null, null);
	}

	/**
	 * Inserts the companies in one transaction; a company with an id already stored replaces it.
	 */
	public void insertCompanies(ArrayList<CompanyInfo> companies) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// One transaction lands the whole list together: if an insert throws, endTransaction
		// without setTransactionSuccessful rolls back every row of this call.
		db.beginTransaction();
		try {
			for (CompanyInfo company : companies) {
				ContentValues values = new ContentValues();
				values.put(DatabaseHelper.COLUMN_ID, company.getId());
				values.put(DatabaseHelper.COLUMN_NAME, company.getName());
				values.put(DatabaseHelper.COLUMN_PHONE, company.getPhone());
				values.put(DatabaseHelper.COLUMN_PINYIN_INDEX, company.getPinyinindex());
				values.put(DatabaseHelper.COLUMN_AB_NAME, company.getExpressabname());
				// id is the primary key, so a repeated id replaces the earlier row; a list holding
				// id 7 twice keeps the later entry.
				db.insertWithOnConflict(DatabaseHelper.TABLE_COMPANY, null, values,
						SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * All companies by id.
	 */
	public ArrayList<CompanyInfo> getAllCompanies() {
		ArrayList<CompanyInfo> companies = new ArrayList<CompanyInfo>();
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_COMPANY, null, null,
				null, null, null, DatabaseHelper.COLUMN_ID);
		try {
			while (cursor.moveToNext()) {
				// getColumnIndex finds columns by name, so the table's column order does not
				// matter here.
				companies.add(new CompanyInfo(
						cursor.getInt(cursor.getColumnIndex(DatabaseHelper.COLUMN_ID)),
						cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_NAME)),
						cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PHONE)),
						cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_PINYIN_INDEX)),
						cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_AB_NAME))));
			}
		} finally {
			cursor.close();
		}
		return companies;
	}

	/**
	 * The name of the company with this id, or null when there is none.
	 */
	public String getExpressName(int id) {
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_COMPANY,
				new String[] { DatabaseHelper.COLUMN_NAME }, DatabaseHelper.COLUMN_ID + " = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
