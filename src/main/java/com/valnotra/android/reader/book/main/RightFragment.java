/*
 * Reader side menu that shows the book's title, author, total reading time and its bookmark and
 * highlight counts. Tapping a count row opens a bookmark or comment list over the menu. initView
 * inflates the layout and caches the database helper; setValues fills the header fields and then
 * calls updateCounts, which refreshes both counts and rebinds the two row click handlers. The
 * overlays are added into layoutBasic and removed again by hideBookmarksView and hideCommentsView.
 */
package com.valnotra.android.reader.book.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.ArrayList;

public class RightFragment extends BaseView {

	// UI Elements
	private TextView tvBookmark;
	private TextView tvComment;

	private CustomHighlights highlightsFromReader;

	private BookmarkFragment bookmarksView;
	private CommentFragment commentsView;

	private RelativeLayout layoutBasic = null;
	private ValnoTraDBHelper dbHelper;

	MainReaderActivity activity;
	View thisView;

	public RightFragment(Context context) {
		super(context);
		initView(context);
	}

	public RightFragment(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RightFragment(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		thisView = View.inflate(context, R.layout.reader_view_readmenu, this);
		// Must be created from a MainReaderActivity, because this cast fails for other contexts.
		activity = (MainReaderActivity) context;

		dbHelper = ValnoTraDBHelper.getInstance();

		layoutBasic = (RelativeLayout) thisView.findViewById(R.id.layoutBasic);
	}

	public void setValues() {
		Button navButton = (Button) thisView.findViewById(R.id.navBack);
		navButton.setOnTouchListener(CustomButtonTouchListener.getInstance());
		navButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activity.toggleRightMenu();
			}
		});

		TextView tvTitle = (TextView) thisView.findViewById(R.id.tvTitle);
		tvTitle.setText(ValnotraUtils.getStringClone(activity.getBookTitle()));

		TextView tvAuthor = (TextView) thisView.findViewById(R.id.tvAuthor);
		tvAuthor.setText(ValnotraUtils.getStringClone(activity.getBookAuthor()));

		TextView tvTimeStamp = (TextView) thisView.findViewById(R.id.tvTimeStamp);
		// Read time comes from the EPUB or PDF activity and stays 0 for any other book type. It is
		// narrowed to int seconds for formatting.
		long replaceInt = 0;
		if (activity.isEpub()) {
			replaceInt = ((EpubReaderActivity) activity).getTotalReadTime();
		} else if (activity.isPDF()) {
			replaceInt = ((PdfReaderActivity) activity).getTotalReadTime();
		}
		tvTimeStamp.setText(ValnotraUtils.getReadingTimeStringFromSeconds((int) replaceInt));

		tvBookmark = (TextView) thisView.findViewById(R.id.tvBookmark);
		tvComment = (TextView) thisView.findViewById(R.id.tvComment);

		// tvBookmark and tvComment are looked up just above, so updateCounts must not run before
		// setValues.
		updateCounts();
	}

	/**
	 * For PDFs, updateCounts uses this set instead of the database, so it must be set before
	 * setValues or updateCounts runs.
	 */
	public void setHighlightsFromReader(CustomHighlights highlightsFromReader) {
		this.highlightsFromReader = highlightsFromReader;
	}

	// Local Functions
	public void updateCounts() {
		int bookNumber = activity.getBookNumber();
		// The list is captured at this call and the click handler below shows that snapshot, so
		// updateCounts must run again after bookmarks change.
		final ArrayList bookmarks = dbHelper.fetchAllBookmarksSortedForBook(bookNumber, Constants.BOOK_TYPE_GENERIC
				.write(activity.getBookType()));

		tvBookmark.setText("" + bookmarks.size());
		RelativeLayout layoutBookmark = (RelativeLayout) thisView.findViewById(R.id.layoutBookmark);
		layoutBookmark.setOnTouchListener(CustomButtonTouchListener.getInstance());
		layoutBookmark.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				bookmarksView = new BookmarkFragment(activity);
				bookmarksView.initValue(bookmarks, RightFragment.this);
				// Each tap builds a new overlay and replaces the bookmarksView reference, so
				// hideBookmarksView removes only the newest one.
				layoutBasic.addView(bookmarksView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
			}
		});

		CustomHighlights highlights;
		// PDF highlights come from the reader, while other books read them from the database.
		if (activity.isPDF()) {
			highlights = highlightsFromReader;
		} else {
			highlights = dbHelper.fetchAllHighlightsForBook(bookNumber, activity.isPDF());
		}

		tvComment.setText("" + highlights.size());
		RelativeLayout layoutComment = (RelativeLayout) thisView.findViewById(R.id.layoutComment);
		layoutComment.setOnTouchListener(CustomButtonTouchListener.getInstance());
		layoutComment.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				commentsView = new CommentFragment(activity);
				commentsView.initValue(highlights, RightFragment.this);
				layoutBasic.addView(commentsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
			}
		});
	}

	/**
	 * Removes the overlay if one is showing. Any removal exception is ignored and the reference is
	 * cleared either way, so a second call does nothing.
	 */
	public void hideBookmarksView() {
		if (bookmarksView != null) {
			try {
				layoutBasic.removeView(bookmarksView);
			} catch (Exception e) {
			}
			bookmarksView = null;
		}
	}

	/**
	 * Works the same way as hideBookmarksView, for the comment overlay.
	 */
	public void hideCommentsView() {
		if (commentsView != null) {
			try {
				layoutBasic.removeView(commentsView);
			} catch (Exception e) {
			}
			commentsView = null;
		}
	}

}
