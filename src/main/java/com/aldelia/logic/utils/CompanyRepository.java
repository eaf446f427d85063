/*
 * Supplies the list of courier companies from two places: a JSON file bundled as a raw resource
 * and a local database behind CompanyDAO. Bundled or downloaded JSON goes through parseCompanies,
 * and refreshCompanies and saveCompanies delete every stored company before inserting the new
 * list, so each save replaces rather than merges. Queries and name lookups read the database back
 * through the same DAO.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import com.kd.logic.MainApplication;
import com.kd.logic.R;
import com.kd.logic.api.model.CompanyInfo;
import com.kd.logic.net.ApiService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyRepository {
	
	private static final String[] COLUMNS = new String[] { BaseColumns._ID, "name", "sort_key" };
	//返回一个cursor
	public static Cursor buildCursor() {
		// Re-reads and parses the raw resource on every call; 5 is only the initial row capacity,
		// and sort_key takes each company's pinyin index.
		MatrixCursor mc = new MatrixCursor(COLUMNS, 5);
        for (CompanyInfo company : loadCompanies()) {
            mc.addRow(new Object[] { company.getId(), company.getName(),company.getPinyinindex() });
        }
        
        return mc;
	}
	//取出所有快递公司
	public static ArrayList<CompanyInfo> loadCompanies() {
        final Context appContext = MainApplication.getInstance().getApplicationContext();
        String data = CompanyRepository.readRawResource(appContext, R.raw.company);
        ArrayList<CompanyInfo> list = CompanyRepository.parseCompanies(data);
		return list;
	}
	//解析json字符串，转为CompanyInfo对象型
	public static ArrayList<CompanyInfo> parseCompanies(String data) {
		ArrayList<CompanyInfo> companies = new ArrayList<CompanyInfo>();
		try {
			JSONObject jobject = new JSONObject(data);
			// Reads entries keyed "1" through "101" in order and uses the key as the id. A missing
			// key or non-object value throws JSONException, which ends the loop and returns the
			// companies parsed so far; unparseable data returns an empty list. Missing fields
			// become empty strings through optString.
			for (int i = 1; i <= 101; i++) {
				CompanyInfo companyInfo = new CompanyInfo();
				JSONObject jsonObject = jobject.getJSONObject(String.valueOf(i));
				companyInfo.setId(i);
				companyInfo.setPinyinindex(jsonObject.optString("pinyinindex"));
				companyInfo.setName(jsonObject.optString("expressname"));
				companyInfo.setPhone(jsonObject.optString("expresstelephone"));
				companyInfo.setExpressabname(jsonObject.optString("expressabname"));
				companies.add(companyInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return companies;
	}

	/**
	 * Reads a raw resource file indicated by id to a String
	 */
	public static String readRawResource(Context context, int id) {
		InputStream is = context.getResources().openRawResource(id);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		int i;
		try {
			// Copies one byte at a time; the bytes are decoded with the platform default charset,
			// and any read failure returns null instead of partial text.
			i = is.read();
			while (i != -1) {
				out.write(i);
				i = is.read();
			}
			is.close();
		} catch (IOException e) {
			return null;
		}
		return out.toString();
	}
	public static void refreshCompanies(Context context, boolean isForceLoad) {
        ArrayList<CompanyInfo> list = loadCompanies();
		CompanyDAO dao = new CompanyDAO(context);
		dao.deleteAllCompanies();
		dao.insertCompanies(list);
	}
	public static void saveCompanies(ArrayList<CompanyInfo> companies, Context context) {
		CompanyDAO companyDAO = new CompanyDAO(context);
		companyDAO.deleteAllCompanies();
		companyDAO.insertCompanies(companies);
	}
	public static ArrayList<CompanyInfo> queryCompanies(Context context) {
		CompanyDAO companyDAO = new CompanyDAO(context);
		ArrayList<CompanyInfo> companies = companyDAO.getAllCompanies();
		return companies;
	}
	
	public static String getCompanyName(int id, Context context) {
		CompanyDAO companyDAO = new CompanyDAO(context);
		String name = companyDAO.getExpressName(id);
		// Turns a missing name into an empty string so callers never receive null here.
		if (name == null || name.equals("")) {
			name = "";
		}
		return name;
	}
	
	private static void loadCompaniesInBackground(Context context) {
		ApiService.getExpressInfoList(new CompanyLoadCallback(context));
	}

}
