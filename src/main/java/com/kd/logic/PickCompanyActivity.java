/*
 * Lists express companies with an alphabet side bar. The Intent must carry "number": "0" makes a
 * tap dial the company's phone, and any other value opens QueryReceiptActivity with that number
 * and the company id. setupIndexer builds one label per character of mIndexerStr, loads companies
 * from CompanyDAO sorted by pinyin key, and puts a fixed set of entries in front. It copies the
 * list into a MatrixCursor for AlphabetIndexer and shares that indexer with the adapter. The touch
 * and scroll listeners read the same list, indexer and labels, so they must be attached only after
 * setupIndexer has filled them.
 */
package com.kd.logic;

import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.kd.logic.adapter.CompanyListAdapter;
import com.kd.logic.api.model.CompanyInfo;
import com.aldelia.logic.utils.CompanyDAO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PickCompanyActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

	private static final String EXTRA_NUMBER = "number";

	private CompanyListAdapter companyAdapter;

	private SearchView searchView;
	private LinearLayout backLayout;
	private ListView listView;
	LinearLayout indexerLayout;
	RelativeLayout sectionToastLayout;
	FrameLayout titleLayout;
	TextView titleText, sectionToastText;

	private String number;

	AlphabetIndexer mIndexer;
	String mIndexerStr = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Starts at -1 so the first onScroll call always differs and highlights a letter.
	 */
	int mLastFirstVisibleItem = -1;
	// The highlighted letter of the index bar, -1 for none.
	int selectedIndex = -1;
	/**
	 * Column order matters: AlphabetIndexer is told to read column 2, the sort_key.
	 */
	private static final String[] ITEM_PROJECTION = { "_id", "name",
			"sort_key" };

	private ArrayList<CompanyInfo> companies = new ArrayList<CompanyInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.company_main);
		readIntent();
		if (!isFinishing())
			initViews();
	}

	private void readIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_NUMBER)) {
			number = intent.getStringExtra(EXTRA_NUMBER);
		} else {
			showToast(getString(R.string.para_anomaly), R.drawable.toast_face_cry);
			finish();
		}
	}

	private void initViews() {
		indexerLayout = (LinearLayout) findViewById(R.id.indexer_layout);
		sectionToastLayout = (RelativeLayout) findViewById(R.id.section_toast_layout);
		titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		sectionToastText = (TextView) findViewById(R.id.section_toast_text);
		backLayout = (LinearLayout) findViewById(R.id.company_back);
		listView = (ListView) findViewById(R.id.contacts_list);

		listView.setOnItemClickListener(this);
		setupIndexer();
	}

	private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_UP:
				titleText.setVisibility(View.VISIBLE);
				sectionToastText.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_MOVE: {
				// 根据触摸位置计算对应的字母分区
				float y = event.getY();
				float sh = v.getHeight();
				// Maps the finger's height on the bar to one of the 27 equally tall labels; for
				// example, y = 50 on a 270-pixel bar gives 50 / 270 * 27 = 5, the letter E.
				int pos = (int) (y / sh * mIndexerStr.length());
				// Dragging above or below the bar would give an index out of range, so it is
				// clamped to the first or last letter.
				if (pos >= mIndexerStr.length()) {
					pos = mIndexerStr.length() - 1;
				} else if (pos < 0) {
					pos = 0;
				}
				// AlphabetIndexer returns the list position of the first row in that section, or
				// of the next section when this one is empty.
				int section = mIndexer.getPositionForSection(pos);
				String str = new StringBuilder().append(mIndexerStr.charAt(pos)).toString();
				// The '#' section is shown with the hot string, matching its label on the bar.
				if (str.equals("#")) {
					str = getString(R.string.hot);
				}
				sectionToastText.setText(str);
				titleText.setVisibility(View.GONE);
				sectionToastText.setVisibility(View.VISIBLE);
				// Only the first argument, the list position, drives scrolling.
				scrollToPosition(section, mLastFirstVisibleItem, pos);
			}
			}

			return true;
		}
	};

	private void setupIndexer() {
		backLayout.setOnClickListener(new FinishClickListener(this));

		for (int i = 0; i < mIndexerStr.length(); i++) {
			TextView tv = new TextView(this);
			String temp = new StringBuilder().append(mIndexerStr.charAt(i)).toString();
			if (temp.equals("#")) {
				temp = getString(R.string.hot);
			}
			tv.setText(temp);
			tv.setTextSize(14);
			tv.setGravity(Gravity.CENTER);
			// Zero height with weight 1 splits the bar height evenly among the labels, which is
			// what makes the touch handler's y-to-index arithmetic line up with them.
			tv.setLayoutParams(new LinearLayout.LayoutParams(40, 0, 1.0f));
			tv.setPadding(2, 0, 2, 0);
			indexerLayout.addView(tv);
			indexerLayout.setBackgroundResource(R.drawable.letterslist_bg);
		}
		// 50 is only the initial row capacity; the cursor grows as rows are added.
		MatrixCursor tempCursor = new MatrixCursor(ITEM_PROJECTION, 50);
		CompanyDAO dao = new CompanyDAO(this);
		companies = dao.getAllCompanies();
		// Sorting happens before the fixed entries are inserted, so they stay at the top; each one
		// goes in at index 0, so they appear in the reverse of the order written here.
		Collections.sort(companies, new CompanyComparator());
		// The sort keys of these fixed entries start with '#', placing them in the first section
		// of the index.
		companies.add(0, new CompanyInfo(14, "德邦物流", "400-8305-555", "#debang", "德邦"));
		companies.add(0, new CompanyInfo(32, "汇通快递", "021-6296-3636", "#huitong", "汇通"));
		companies.add(0, new CompanyInfo(21, "EMS快递", "11183", "#ems", "EMS"));
		companies.add(0, new CompanyInfo(88, "中通快递", "021-3977-7777", "#zhongtong", "中通"));
		companies.add(0, new CompanyInfo(89, "宅急送快递", "400-6789-000", "#zhaijisong", "宅急送"));
		companies.add(0, new CompanyInfo(33, "天天快递", "400-8208-198", "#tiantian", "天天"));
		companies.add(0, new CompanyInfo(80, "韵达快递", "400-8216-789", "#yunda", "韵达"));
		companies.add(0, new CompanyInfo(79, "圆通快递", "021-6977-7888", "#yuantong", "圆通"));
		companies.add(0, new CompanyInfo(61, "顺丰快递", "400-8111-111", "#shunfeng", "顺丰"));
		companies.add(0, new CompanyInfo(60, "申通快递", "400-8895-543", "#shentong", "申通"));

		// The cursor mirrors the list row for row, so indexer positions are also indexes into
		// companies.
		for (CompanyInfo comp : companies) {
			tempCursor.addRow(new Object[] { comp.getId(), comp.getName(), comp.getPinyinindex() });
		}
		// true when number is "0", the same case in which onItemClick dials instead of querying.
		companyAdapter = new CompanyListAdapter(this, companies, number.equals("0") ? true : false);
		mIndexer = new AlphabetIndexer(tempCursor, 2, mIndexerStr);
		companyAdapter.setSectionIndexer(mIndexer);

		if (companies != null && companies.size() > 0) {
			listView.setAdapter(companyAdapter);
			listView.setOnScrollListener(new LetterScrollListener(this));
			indexerLayout.setOnTouchListener(new LetterTouchListener(this));
		}
	}

	private String getSectionLetter(String str) {
		// Takes the first character in upper case, so the key must be non-empty; e.g. "b..." gives
		// "B", while a key starting with '#' or a digit gives "#".
		str = str.substring(0, 1).toUpperCase();
		if (!str.matches("[A-Z]")) {
			return "#";
		} else {
			return str;
		}
	}

	private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView absListView, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Only a change of the first visible row triggers work, so steady scrolling within one
			// row does not loop over the labels again.
			if (mLastFirstVisibleItem != firstVisibleItem) {
				// 高亮当前首个可见条目所属的字母
				String letter = getSectionLetter(companies.get(firstVisibleItem).getPinyinindex());
				for (int i = 0; i < indexerLayout.getChildCount(); i++) {
					TextView tv = (TextView) indexerLayout.getChildAt(i);
					if (tv.getText().toString().toUpperCase().equals(letter)) {
						// The matching label is disabled and black while all others are re-enabled
						// in dark gray, so exactly one highlight remains.
						tv.setEnabled(false);
						tv.setTextColor(Color.BLACK);
						sectionToastText.setText(letter);
					} else {
						tv.setEnabled(true);
						tv.setTextColor(Color.DKGRAY);
					}
				}

				mLastFirstVisibleItem = firstVisibleItem;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		}
	};

	void scrollToPosition(int pos, int lastVisibleItem, int sectionIndex) {
		// API 11 and up scroll smoothly with the target row at the top; before API 8 it jumps
		// instead.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			listView.smoothScrollToPositionFromTop(pos, 0);
		} else if (android.os.Build.VERSION.SDK_INT >= 8) {
			int first = listView.getFirstVisiblePosition();
			int last = listView.getLastVisiblePosition();
			if (pos < first) {
				listView.smoothScrollToPosition(pos);
			} else {
				// For a target below the first visible row, it aims past it: with first 10, last
				// 20 and pos 15 it scrolls toward 20 + 15 - 10 - 2 = 23.
				listView.smoothScrollToPosition(last + pos - first - 2);
			}
		} else {
			listView.setSelectionFromTop(pos, 0);
		}

	}

	/**
	 * The comparator for comparing the companyInfo
	 */
	public class CompanyComparator implements Comparator {

		@Override
		public int compare(Object object1, Object object2) {
			// Casts blindly, so the list passed to Collections.sort must hold only CompanyInfo.
			return compareSortKey((CompanyInfo) object1, (CompanyInfo) object2);
		}

		public int compareSortKey(CompanyInfo co1, CompanyInfo co2) {
			// String.compareTo orders by character code, so upper-case keys sort before lower-case
			// ones, and a null key throws.
			return co1.getPinyinindex().compareTo(co2.getPinyinindex());
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filtering runs through the adapter's Filter; returning false leaves the SearchView's
		// default handling in place.
		companyAdapter.getFilter().filter(newText);
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	public boolean shouldShowSearch() {
		return false;
	}

	protected boolean shouldCloseOnBack() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// The position indexes companies directly; the dial branch uses ACTION_DIAL, which opens
		// the dialer with the number filled in rather than placing the call.
		if (!number.equals("0")) {
			Intent intent = new Intent(this, QueryReceiptActivity.class);
			intent.putExtra(EXTRA_NUMBER, number);
			// The company id is passed as a string under "companyid".
			intent.putExtra("companyid", new StringBuilder().append(companies.get(position).getId()).toString());
			startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:" + companies.get(position).getPhone()));
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name here must match the one in onPause so start and end pair up.
		MobclickAgent.onPageStart("选择快递公司");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("选择快递公司");
	}
}
