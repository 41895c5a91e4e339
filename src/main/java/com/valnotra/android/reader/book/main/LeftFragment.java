/*
 * Side panel view that lists in-book search results and sends the reader to the one the user taps.
 * refreshList replaces the shared m_arrSearch list and either creates MyListAdapter or tells it to
 * redraw, and the adapter reads its rows straight from that list. The finished flag switches the
 * list's load-more footer on or off. boldMatches builds the HTML that bolds each occurrence of the
 * searched term in a result snippet.
 */
package com.valnotra.android.reader.book.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.valnotra.android.reader.book.customcontrol.XListView;
import com.valnotra.android.reader.book.customcontrol.XListView.IXListViewListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrevan.epub.SearchResult;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LeftFragment extends BaseView {

	// UI Elements
	private LinearLayout mLeftFragmentContainer;
	// XListView
	private XListView mListView = null;

	private MyListAdapter adapter = null;

	/**
	 * Backing rows for the adapter. refreshList rebuilds this list in place, so the adapter keeps
	 * pointing at the same object.
	 */
	private ArrayList<CustomSearchResult> m_arrSearch = new ArrayList<CustomSearchResult>();

	private MainReaderActivity activity;

	/**
	 * Term bolded in each row. refreshList replaces it only with a non-empty value, so a call with
	 * null or "" keeps the previous term.
	 */
	private String searchedSample = "";

	private boolean bFinished = true;
	private View thisView;

	public LeftFragment(Context context) {
		super(context);
		initView(context);
	}

	public LeftFragment(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LeftFragment(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		thisView = View.inflate(context, R.layout.reader_view_search_result, this);
		// The panel must be created from a MainReaderActivity, because this cast fails for any
		// other context.
		activity = (MainReaderActivity) context;

		Button navButton = (Button) thisView.findViewById(R.id.navClose);
		if (navButton != null) {
			navButton.setOnTouchListener(CustomButtonTouchListener.getInstance());
			navButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					activity.toggleLeftMenu();
				}
			});
		}

		mLeftFragmentContainer = (LinearLayout) thisView.findViewById(R.id.left_fragment_container);
		if (mLeftFragmentContainer != null) {
			// Returning true consumes every touch on the container, so taps on empty panel space
			// are handled here rather than passed on.
			mLeftFragmentContainer.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
		}

		mListView = (XListView) thisView.findViewById(R.id.xlistview);
		// Pull-to-refresh is off and only the load-more footer is used; refreshList turns the
		// footer off once the search reports it is finished.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				boolean isFixed = false;
				// Only a fixed-layout EPUB that is not reflowable asks its view for more results;
				// for other books pulling the footer does nothing.
				if (!activity.isReflowableEpub() && activity.isFixedEpub()) {
					isFixed = true;
				}

				if (isFixed) {
					((EpubFixedLayoutReaderActivity) activity).fv.searchMore();
				}
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// skip the list header row
				final CustomSearchResult targetSr = m_arrSearch.get(position - 1);

				// new Handler() binds to the UI thread's looper, so navigation and the analytics
				// event run 200 ms after the tap, outside this click callback.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						boolean isFixed = false;
						if (!activity.isReflowableEpub() && activity.isFixedEpub()) {
							isFixed = true;
						}

						if (isFixed) {
							((EpubFixedLayoutReaderActivity) activity).fv.gotoPageBySearchResult(targetSr._searchResultEpub,
									Color.GREEN);
						}
						// The analytics event is logged for every selection, whatever the book
						// type.
						MainReaderActivity activity = LeftFragment.this.activity;
						Bundle bundle = new Bundle();
						FirebaseAnalytics.getInstance(activity).logEvent("reader_search_select_result", bundle);
					}
				}, 200);
			}
		});
	}

	/**
	 * For example, a first call with three results and finished=false creates the adapter, shows
	 * three rows and keeps load-more on. A later call with five results and finished=true redraws
	 * five rows and hides load-more.
	 */
	public void refreshList(ArrayList<CustomSearchResult> initialList, boolean finished, String searchedSample) {
		if (searchedSample != null && searchedSample.length() > 0) {
			this.searchedSample = searchedSample;
		}
		m_arrSearch.clear();
		if (initialList != null) {
			m_arrSearch.addAll(initialList);
		}
		if (adapter == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			adapter = new MyListAdapter(activity, inflater);
			mListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		if (finished) {
			mListView.setPullLoadEnable(false);
		} else {
			mListView.setPullLoadEnable(true);
		}
	}

	/**
	 * Copies text, HTML-escaping everything and wrapping each literal match of term in <b>.
	 * Example: text "a<b a" with term "a" gives "<b>a</b>&lt;b <b>a</b>", so the snippet's own
	 * angle brackets show as text.
	 */
	static String boldMatches(String text, String term) {
		StringBuilder sb = new StringBuilder();
		Matcher m = Pattern.compile(Pattern.quote(term)).matcher(text);
		int last = 0;
		while (m.find()) {
			sb.append(TextUtils.htmlEncode(text.substring(last, m.start()))).append("<b>")
					.append(TextUtils.htmlEncode(m.group())).append("</b>");
			last = m.end();
		}
		sb.append(TextUtils.htmlEncode(text.substring(last)));
		return sb.toString();
	}

	public class MyListAdapter extends ArrayAdapter<String> {
		private LayoutInflater inflater;

		public MyListAdapter(Context context, LayoutInflater inflater) {
			super(context, 0);
			this.inflater = inflater;
		}

		/**
		 * Counts rows from m_arrSearch instead of ArrayAdapter's own storage, which stays empty;
		 * super gets resource 0 because getView inflates rows itself.
		 */
		public int getCount() {
			return m_arrSearch.size();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			if (rowView == null) {
				// A recycled row is reused when the list offers one, so the fields below are
				// overwritten for each position.
				rowView = inflater.inflate(R.layout.reader_list_item_search, parent, false);
			}

			TextView tvPage = (TextView) rowView.findViewById(R.id.tvPage);
			TextView tvSearch = (TextView) rowView.findViewById(R.id.tvSearch);
			CustomSearchResult sr = m_arrSearch.get(position);
			if (sr._searchResultEpub != null) {
				boolean isFixed = false;
				if (activity.isFixedEpub()) {
					isFixed = true;
				}
				if (isFixed) {
					SearchResult searchResult = (SearchResult) sr._searchResultEpub;
					// chapterIndex is zero-based, so chapterIndex 0 shows "Page 1".
					tvPage.setText("Page " + String.valueOf(((SearchResult) searchResult).chapterIndex + 1));
				} else {
					if (activity.isReflowableEpub()) {

					}
				}
				// Pattern.quote makes the term match literally, so "a.b" does not match "axb".
				// The plain text is HTML-escaped, each match is wrapped in <b>, and the result is
				// rendered as HTML.
				tvSearch.setText(Html.fromHtml(boldMatches(sr._searchResultEpub.text, searchedSample)));
			}
			// PDF results show their page value and clear the snippet. This runs after the EPUB
			// branch, so a result holding both ends with the PDF text.
			if (sr._searchResultPdf != null) {
				tvPage.setText("Page " + sr._searchResultPdf.write);
				tvSearch.setText(null);
			}

			return rowView;
		}
	}

}
