/*
 * Shows the reader's menu panel with the book's title, author and total reading time, and the
 * counts of its bookmarks and highlights, and opens a bookmark or highlight list fragment when
 * either count row is tapped. onCreateView inflates the layout and builds an event-bus listener,
 * onActivityCreated fills the fixed text and calls updateCounts, and updateCounts refetches both
 * collections, writes their sizes and rebinds the two row handlers to the freshly fetched
 * collections. The listener is registered in onResume and unregistered in onPause, so count
 * refreshes from the bus only arrive while the fragment is resumed. The highlight set given to
 * newInstance lives in a static field, so every instance reads whichever set was passed last.
 */
package com.valnotra.android.reader.book.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.UpdateBookmarksHighlightsCountsEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;

public class RightFragmentPhone extends Fragment {

    private static final String TAG = "RightFragmentPhone";

    MainReaderActivity activity;
    View thisView;
    /**
     * Static, so it is shared by all instances; each newInstance call replaces it, and
     * updateCounts only uses it for PDF books.
     */
    private static CustomHighlights _highlights = null;

    /**
     * One timer guards both list rows: a tap on either row is dropped while isDelayElapsed returns
     * false.
     */
    private AsynchronousOperationDelayTimer mAsyncTimer = new AsynchronousOperationDelayTimer();

    /**
     * The set is stored in the static field rather than in fragment arguments, so it must be
     * passed before the fragment's views are built for updateCounts to see it.
     */
    public static RightFragmentPhone newInstance(final CustomHighlights highlights) {
        _highlights = highlights;
        return new RightFragmentPhone();
    }

    private ValnoTraDBHelper dbHelper;
    private TextView tvBookmark;
    private TextView tvComment;

    /**
     * Built in onCreateView, registered with the bus in onResume and unregistered in onPause.
     */
    private // Event bus event listener
    Object updateCountsEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached here and the fragment manager
        // attaches the returned view.
        thisView = inflater.inflate(R.layout.reader_view_readmenu, null);
        activity = (MainReaderActivity) getActivity();
        dbHelper = ValnoTraDBHelper.getInstance();
        layoutBasic = (RelativeLayout) thisView.findViewById(R.id.layoutBasic);

        // An anonymous object is registered with the bus instead of the fragment itself; each
        // UpdateBookmarksHighlightsCountsEvent reruns updateCounts, which refetches both counts
        // and rebinds both row handlers.
        updateCountsEventListener = new Object() {
            @SuppressWarnings("unused")
            @Subscribe
            public void onUpdateCountsEvent(final UpdateBookmarksHighlightsCountsEvent event) {
                updateCounts();
            }
        };

        return thisView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Button btFinishReading = (Button) thisView.findViewById(R.id.finish_reading_button);
        btFinishReading.setOnTouchListener(CustomButtonTouchListener.getInstance());
        btFinishReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.closeChildFragment();
                activity.onBackPressed();
                activity.onBackPressed();
            }
        });

        TextView tvTitle = (TextView) thisView.findViewById(R.id.tvTitle);
        tvTitle.setText(ValnotraUtils.getStringClone(activity.getBookTitle()));

        TextView tvAuthor = (TextView) thisView.findViewById(R.id.tvAuthor);
        tvAuthor.setText(ValnotraUtils.getStringClone(activity.getBookAuthor()));

        TextView tvTimeStamp = (TextView) thisView.findViewById(R.id.tvTimeStamp);
        // Stays 0 when the activity is neither EPUB nor PDF, so the label then shows the string
        // for zero seconds; each cast relies on isEpub or isPDF matching the activity's concrete
        // class.
        int totalReadTime = 0;
        if (activity.isEpub()) {
            totalReadTime = (int) ((EpubReaderActivity) activity).getTotalReadTime();
        } else if (activity.isPDF()) {
            totalReadTime = (int) ((PdfReaderActivity) activity).getTotalReadTime();
        }
        tvTimeStamp.setText(ValnotraUtils.getReadingTimeStringFromSeconds(totalReadTime));

        tvBookmark = (TextView) thisView.findViewById(R.id.tvBookmark);
        tvComment = (TextView) thisView.findViewById(R.id.tvComment);

        // Must follow the two findViewById calls above, since updateCounts writes into tvBookmark
        // and tvComment.
        updateCounts();
    }

    /**
     * Each call queries the database again and replaces both click listeners, so the list
     * fragments always receive the collections fetched by the most recent call; it needs dbHelper,
     * activity and the two text views set first, which onCreateView and onActivityCreated do.
     */
    public void updateCounts() {
        // The book type is converted through BOOK_TYPE_GENERIC.write before the query; an empty
        // result shows as "0".
        final ArrayList pis = dbHelper.fetchAllBookmarksSortedForBook(activity.getBookNumber(), Constants.BOOK_TYPE_GENERIC.write(activity.getBookType()));
        tvBookmark.setText(pis.size() + "");

        final CustomHighlights highlights;
        if (activity.isPDF() && _highlights != null) {
            // For PDF books the count comes from the set handed to newInstance, not from the
            // database. When no set was handed over, the database is read instead.
            highlights = _highlights;
        } else {
            highlights = dbHelper.fetchAllHighlightsForBook(activity.getBookNumber(), activity.isPDF());
        }
        tvComment.setText(highlights.size() + "");

        // Bookmark click event
        final RelativeLayout btBookmark = (RelativeLayout) thisView.findViewById(R.id.layoutBookmark);
        btBookmark.setOnTouchListener(CustomButtonTouchListener.getInstance());
        btBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mAsyncTimer.isDelayElapsed()) {
                    return;
                }
                // Hands over the list fetched in this updateCounts call, not a new read, together
                // with this fragment.
                BookmarkFragmentPhone barF = BookmarkFragmentPhone.newInstance(pis, RightFragmentPhone.this);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                // add rather than replace keeps this panel underneath, and the back-stack entry
                // lets Back remove the list again.
                fTransaction.add(R.id.book_content, barF, "bookmarkslist");
                fTransaction.addToBackStack("bookmarkslist");
                fTransaction.commit();

                activity.showReaderHeaderBar(401);
                activity.setReaderExtraBarTitle(104);
            }
        });

        // Highlight click event
        final RelativeLayout btComment = (RelativeLayout) thisView.findViewById(R.id.layoutComment);
        btComment.setOnTouchListener(CustomButtonTouchListener.getInstance());
        btComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mAsyncTimer.isDelayElapsed()) {
                    return;
                }
                // Hands over the same highlight set whose size was just shown, so for PDF books
                // that is the static set when one was given.
                CommentFragmentPhone highlightF = CommentFragmentPhone.newInstance(highlights, RightFragmentPhone.this);
                FragmentManager fragmentManager1 = activity.getSupportFragmentManager();
                FragmentTransaction fTransaction1 = fragmentManager1.beginTransaction();
                fTransaction1.add(R.id.book_content, highlightF, "commentslist");
                fTransaction1.addToBackStack("commentslist");
                fTransaction1.commit();
                activity.showReaderHeaderBar(401);
                activity.setReaderExtraBarTitle(105);
            }
        });
    }

    /**
     * Set in onCreateView from the inflated layout.
     */
    public RelativeLayout layoutBasic = null;

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume to pair with the unregister in onPause, so events reaching
        // the listener always find the views built.
        BusProvider.getInstance().register(updateCountsEventListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, which is caught so onPause cannot fail on it.
        try {
            BusProvider.getInstance().unregister(updateCountsEventListener);
        } catch (IllegalArgumentException iae) {
            iae.getMessage(); // Ignored: listener was not registered
        }
    }
}
