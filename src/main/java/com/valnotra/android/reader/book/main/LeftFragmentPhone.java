/*
 * Fragment form of the search-result panel, with the same list, load-more and highlighting
 * behaviour as LeftFragment but able to close itself. newInstance parks its arguments in static
 * fields, and onCreateView copies them into the instance and inflates the layout.
 * onActivityCreated then wires the views and fills the list through refreshList. m_leftFrag is set
 * while the panel is open and cleared by close, which is what isNull reports. Picking a result on
 * a phone hides the header bar and closes the panel, while on a tablet the panel stays open.
 */
package com.valnotra.android.reader.book.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.valnotra.android.reader.book.customcontrol.XListView;
import com.valnotra.android.reader.book.customcontrol.XListView.IXListViewListener;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrevan.epub.SearchResult;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LeftFragmentPhone extends Fragment {

	/**
	 * Static hand-off from newInstance to onCreateView. These fields outlive any single instance,
	 * so each newInstance call overwrites the values that the next created view will read.
	 */
	private static MainReaderActivity _activity;
	private static ArrayList<CustomSearchResult> _searchResults;
	private static boolean _finished;
	private static String _searchedSample;

	private LeftFragmentPhone m_leftFrag = null;

	// UI Elements
	private LinearLayout mLeftFragmentContainer;
	// XListView
	private XListView mListView = null;

	private MyListAdapter adapter = null;

	private ArrayList<CustomSearchResult> m_arrSearch = new ArrayList<CustomSearchResult>();
	private ArrayList<CustomSearchResult> m_arrInit = null;

	private MainReaderActivity activity;

	private String searchedSample = "";

	private boolean bFinished = true;
	private View thisView;

	public LeftFragmentPhone() {
	}

	/**
	 * Must be called before the fragment's view is created. The list is stored by reference, not
	 * copied.
	 */
	public static LeftFragmentPhone newInstance(Activity activity, ArrayList<CustomSearchResult> initialList, boolean finished, String searchedSample) {
		_activity = (MainReaderActivity) activity;
		_searchResults = initialList;
		_finished = finished;
		_searchedSample = searchedSample;
		LeftFragmentPhone f = new LeftFragmentPhone();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (MainReaderActivity) getActivity();
		_activity = null;
		// Keeps the caller's list for onActivityCreated, where refreshList copies it into
		// m_arrSearch.
		m_arrInit = _searchResults;
		bFinished = _finished;
		// _searchedSample must be non-null here, because new String(null) throws a
		// NullPointerException.
		searchedSample = new String(_searchedSample);
		
		thisView = inflater.inflate(R.layout.reader_view_search_result, null);
		// Marks the panel as open for isNull and closeFragment.
		m_leftFrag = this;
		return thisView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Button navButton = (Button) thisView.findViewById(R.id.navClose);
		if (navButton != null) {
			navButton.setOnTouchListener(CustomButtonTouchListener.getInstance());
			navButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					close();
				}
			});
		}

		// Returning true consumes each touch on the container, so taps on empty panel space are
		// not passed on.
		mLeftFragmentContainer = (LinearLayout) thisView.findViewById(R.id.left_fragment_container);
		if (mLeftFragmentContainer != null) {
			mLeftFragmentContainer.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
		}

		mListView = (XListView) thisView.findViewById(R.id.xlistview);
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				boolean isFixed = false;
				// Only a fixed-layout EPUB requests more results when the footer is pulled.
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
				// Runs 200 ms later on the UI thread's looper. Reflowable EPUBs do no navigation
				// here, while fixed-layout ones jump to the result's page in green. Both kinds
				// close the panel only on a phone.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (activity.isReflowableEpub()) {
							if (!ValnotraUtils.isTablet(getActivity())) {
								activity.hideHeaderBar();
								close();
							}
						} else if (activity.isFixedEpub()) {
							((EpubFixedLayoutReaderActivity) activity).fv.gotoPageBySearchResult(targetSr._searchResultEpub,
									Color.GREEN);
							if (!ValnotraUtils.isTablet(getActivity())) {
								activity.hideHeaderBar();
								close();
							}
						}
						MainReaderActivity activity = LeftFragmentPhone.this.activity;
						Bundle bundle = new Bundle();
						FirebaseAnalytics.getInstance(activity).logEvent("reader_search_select_result", bundle);
					}
				}, 200);
			}
		});

		// Fills the list only after the views above exist, since refreshList uses mListView.
		refreshList(m_arrInit, bFinished);
	}

	/**
	 * Asks the activity to close its child fragment and marks this panel as closed.
	 */
	private void close() {
		activity.closeChildFragment();
		m_leftFrag = null;
	}

	/**
	 * Unlike LeftFragment.refreshList, this version never changes the searched term, so bolding
	 * keeps the term given to newInstance.
	 */
	public void refreshList(ArrayList<CustomSearchResult> initialList, boolean finished) {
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

	public class MyListAdapter extends ArrayAdapter<String> {
		private LayoutInflater inflater;

		public MyListAdapter(Context context, LayoutInflater inflater) {
			super(context, 0);
			this.inflater = inflater;
		}

		public int getCount() {
			return m_arrSearch.size();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			if (rowView == null) {
				rowView = inflater.inflate(R.layout.reader_list_item_search, parent, false);
			}

			TextView tvPage = (TextView) rowView.findViewById(R.id.tvPage);
			TextView tvSearch = (TextView) rowView.findViewById(R.id.tvSearch);
			// Rows read m_arrSearch, the same list refreshList rebuilds, so getCount and getView
			// stay consistent after notifyDataSetChanged.
			CustomSearchResult sr = m_arrSearch.get(position);
			if (sr._searchResultEpub != null) {
				boolean isFixed = false;
				if (activity.isFixedEpub()) {
					isFixed = true;
				}
				if (isFixed) {
					SearchResult searchResult = (SearchResult) sr._searchResultEpub;
					// The zero-based chapterIndex is shown plus one, so index 2 appears as "Page
					// 3".
					tvPage.setText("Page " + String.valueOf(((SearchResult) searchResult).chapterIndex + 1));
				} else {
					if (activity.isReflowableEpub()) {

					}
				}
				// The plain text is HTML-escaped, each match is wrapped in <b>, and the result is
				// rendered as HTML.
				tvSearch.setText(Html.fromHtml(LeftFragment.boldMatches(sr._searchResultEpub.text, searchedSample)));
			}
			// PDF results replace the page label and clear the snippet.
			if (sr._searchResultPdf != null) {
				tvPage.setText("Page " + sr._searchResultPdf.write);
				tvSearch.setText(null);
			}

			return rowView;
		}
	}

	/**
	 * True before onCreateView and after close. closeFragment needs this to be false, because it
	 * calls close on m_leftFrag.
	 */
	public boolean isNull() {
		if (m_leftFrag == null) {
			return true;
		} else {
			return false;
		}
	}

	public void closeFragment() {
		m_leftFrag.close();
		m_leftFrag = null;
	}

	@Override
	public void onDestroy() {
		MainReaderActivity activity = (MainReaderActivity) getActivity();
		// Every destroy hides the header bar, including a removal that starts from close.
		activity.hideHeaderBar();
		super.onDestroy();
	}

}
