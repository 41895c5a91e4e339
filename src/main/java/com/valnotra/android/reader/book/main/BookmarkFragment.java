/*
 * Shows the reader's bookmarked pages as a list inside a side panel view, and lets the user jump
 * to a bookmark or delete it. The hosting context must be a MainReaderActivity. initValue must run
 * after construction, because it finds the list view, wires the listeners and creates the adapter.
 * The adapter reads arrPageInfos live, so removing an entry and calling refreshList is enough to
 * update the rows. Deleting removes the entry from the in-memory list first, then clears it in the
 * database through ValnoTraDBHelper and tells the activity.
 */
package com.valnotra.android.reader.book.main;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.syrevan.epub.PageInformation;

import java.util.ArrayList;

public class BookmarkFragment extends BaseView {
    MainReaderActivity activity;
    View thisView;
    /**
     * Kept by reference from initValue, so removals made here also change the caller's list.
     */
    ArrayList<PageInformation> arrPageInfos;
    private ListView mListView = null;
    private MyListAdapter adapter = null;
    /**
     * Position of the one row whose delete button is visible; -1 hides every button because list
     * positions start at 0.
     */
    int m_nIndexDel = -1;
    private ValnoTraDBHelper dbHelper;

    public BookmarkFragment(Context context) {
        super(context);
        initView(context);
    }

    public BookmarkFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookmarkFragment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The cast throws ClassCastException if the view is created with any context other than a
     * MainReaderActivity.
     */
    private void initView(final Context context) {
        thisView = View.inflate(context, R.layout.reader_view_bookmark, this);
        activity = (MainReaderActivity) context;
        dbHelper = ValnoTraDBHelper.getInstance();
    }

    public void initValue(ArrayList<PageInformation> arr, final RightFragment rightFragment) {

        arrPageInfos = arr;
        TextView tvTitle = (TextView) thisView.findViewById(R.id.tvTitle);
        ValnotraUtils.getActivity(getContext());
        tvTitle.setText("Bookmarks");
        Button btnBack = (Button) thisView.findViewById(R.id.navBack);
        btnBack.setOnTouchListener(CustomButtonTouchListener.getInstance());
        // Closing the panel refreshes the counts, so deletions made here show up in the right
        // panel.
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rightFragment.hideBookmarksView();
                rightFragment.updateCounts();
            }
        });
        mListView = (ListView) thisView.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is captured now, before the delay, so the runnable uses the item that
                // was tapped.
                final PageInformation targetPI = arrPageInfos.get(position);
                // Runs 200 ms later on the main looper, after the click has returned; it toggles
                // the right menu and hides the header bar before jumping to the zero-based
                // pageIndex.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.toggleRightMenu();
                        activity.hideHeaderBarForReader();
                        if (activity.isEpub()) {
                            if (activity.isFixedEpub()) {
                                ((EpubFixedLayoutReaderActivity) activity).fv
                                        .gotoPage(targetPI.pageIndex);
                            } else if (activity.isReflowableEpub()) {
                            }
                        } else if (activity.isPDF()) {
                            ((PdfReaderActivity) activity).pdfFragment.pdfView.PDFGotoPage(targetPI.pageIndex);
                        }
                    }
                }, 200);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Only one row can show its delete button; a new long press moves it. Returning
                // true consumes the long click.
                m_nIndexDel = pos;
                refreshList();
                return true;
            }
        });
        refreshList();
    }

    /**
     * The first call creates the adapter and attaches it; later calls only notify it, since
     * getCount and getView read arrPageInfos directly.
     */
    private void refreshList() {
        if (null == adapter) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            adapter = new MyListAdapter(activity, inflater);
            mListView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    /**
     * Built with resource 0 and no items; getCount and getView are overridden, so the
     * ArrayAdapter's own item storage stays unused.
     */
    public class MyListAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflater;

        public MyListAdapter(Context context, LayoutInflater inflater) {
            super(context, 0);
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return arrPageInfos.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row; a reused row gets its button tag,
            // listener and visibility set again below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.reader_list_item_bookmark, parent, false);
            }
            TextView txtPos = (TextView) convertView.findViewById(R.id.tvPage);
            TextView txtText = (TextView) convertView.findViewById(R.id.tvDate);

            final Button btnDelete = (Button) convertView.findViewById(R.id.btnDelete);

            final PageInformation pi = arrPageInfos.get(position);
            String strPage = "";
            activity.isReflowableEpub();
            if (activity.isPDF() || activity.isFixedEpub()) {
                // pageIndex is zero-based, so pageIndex 0 shows as Page 1 and 9 as Page 10.
                strPage = "Page " + (pi.pageIndex + 1);
                txtPos.setText(strPage);
                txtText.setText(ValnotraUtils.getFullTimeAgo(pi.datetime, "yyyy-MM-dd HH:mm:ss"));
            }

            // The tag is reset on every bind, so a recycled button always carries the position of
            // the row it now shows.
            btnDelete.setTag(position);
            btnDelete.setOnTouchListener(CustomButtonTouchListener.getInstance());
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nPos = (Integer) btnDelete.getTag();
                    // Removes the in-memory entry first; m_nIndexDel is then cleared so the row
                    // that slides into this position does not inherit the visible delete button.
                    arrPageInfos.remove(nPos);
                    m_nIndexDel = -1;
                    refreshList();
                    if (activity.isFixedEpub() || activity.isPDF()) {
                        // Toggles only a page that the database still reports as bookmarked; the
                        // id the toggle returns goes to the activity along with the page info.
                        if (dbHelper.isBookmarkedPDF(pi)) {
                            int colID = dbHelper.toggleBookmarkPDF(pi);
                            activity.deleteReaderBookmark(colID, pi);
                        }
                    } else if (activity.isReflowableEpub()) {
                        if (dbHelper.isBookmarked(pi)) {
                            int colID = dbHelper.toggleBookmark(pi);
                            activity.deleteReaderBookmark(colID, pi);
                        }
                    }
                }
            });
            // The long-pressed row shows its button; every other row hides it with GONE, which
            // also resets recycled rows.
            if (position == m_nIndexDel) {
                btnDelete.setVisibility(VISIBLE);
            } else
                btnDelete.setVisibility(View.GONE);
            return convertView;
        }
    }
}
