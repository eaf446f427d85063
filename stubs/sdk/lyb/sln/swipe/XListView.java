// Stand-in for the lyb.sln.swipe XListView control: a small working replacement, not the original
// library. A ListView with a "pull to refresh" header and a "load more" footer: pulling down at the
// top calls onRefresh, pulling up at the bottom or tapping the footer calls onLoadMore.
// startRefresh() and startLoadMore() do the same from code (e.g. a test).
package lyb.sln.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	/** Told when the user asks for a refresh or for the next page. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final String HEADER_NORMAL = "下拉刷新";
	private static final String HEADER_LOADING = "正在加载...";
	private static final String FOOTER_NORMAL = "查看更多";
	private static final String FOOTER_LOADING = "正在加载...";

	private IXListViewListener listener;
	private final TextView header;
	private final TextView footer;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		header = hint(context, HEADER_NORMAL);
		header.setVisibility(View.GONE);
		addHeaderView((View) header.getParent(), null, false);
		footer = hint(context, FOOTER_NORMAL);
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView((View) footer.getParent(), null, false);
	}

	/** A hint line inside a box, so that hiding the line leaves no gap in the list. */
	private static TextView hint(Context context, String text) {
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		TextView line = new TextView(context);
		line.setGravity(Gravity.CENTER);
		line.setPadding(pad, pad, pad, pad);
		line.setText(text);
		LinearLayout box = new LinearLayout(context);
		box.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return line;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			header.setVisibility(View.GONE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** Ends a refresh: hides the header. */
	public void stopRefresh() {
		refreshing = false;
		header.setText(HEADER_NORMAL);
		header.setVisibility(View.GONE);
	}

	/** Ends a page load: the footer offers more again. */
	public void stopLoadMore() {
		loadingMore = false;
		footer.setText(FOOTER_NORMAL);
	}

	/** What pulling down at the top does: shows the header and calls onRefresh. */
	public void startRefresh() {
		if (!pullRefreshEnable || refreshing) {
			return;
		}
		refreshing = true;
		header.setText(HEADER_LOADING);
		header.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	/** What pulling up at the bottom or tapping the footer does: calls onLoadMore. */
	public void startLoadMore() {
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footer.setText(FOOTER_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/** Notes where a gesture starts, also when a row takes its first touch. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	/** At the end of a pull: down at the top refreshes, up at the bottom loads more. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			float pull = 60 * getResources().getDisplayMetrics().density;
			if (dy > pull && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (-dy > pull && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
		}
		return super.onTouchEvent(ev);
	}
}
