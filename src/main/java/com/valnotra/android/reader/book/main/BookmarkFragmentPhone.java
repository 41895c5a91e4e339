/*
 * Phone version of the bookmark list, run as a support Fragment instead of a panel view.
 * newInstance stores the list and the right panel in static fields, which onActivityCreated then
 * copies into the instance. Because these fields are static, every instance shares them and the
 * last newInstance call wins. onCreateView inflates the layout and picks up the activity and
 * database helper; onActivityCreated then wires tap, long-press and back-key handling and creates
 * the adapter. Rows show page and time for PDF and fixed-layout EPUB, and deleting clears the
 * bookmark in the list, the database and the activity.
 */
package com.valnotra.android.reader.book.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.syrevan.epub.PageInformation;

import java.util.ArrayList;

public class BookmarkFragmentPhone extends Fragment {
    /**
     * Hand-off from newInstance to onActivityCreated; these values are not saved in the arguments
     * bundle.
     */
    private static ArrayList<PageInformation> _paramPis;
    private static RightFragmentPhone _rightFragment;
    MainReaderActivity activity;
    View thisView;
    ArrayList<PageInformation> arrPageInfos;
    private ListView mListView = null;
    private MyListAdapter adapter = null;
    /**
     * Row whose delete button is shown; -1 means none, since positions start at 0.
     */
    int m_nIndexDel = -1;
    private RightFragmentPhone rightFragment;
    private ValnoTraDBHelper dbHelper;

    /**
     * Returns the fragment with no arguments bundle; the caller's list is kept by reference, so
     * removals made here change it too.
     */
    public static BookmarkFragmentPhone newInstance(ArrayList<PageInformation> arr, RightFragmentPhone rightFragment) {
        BookmarkFragmentPhone f = new BookmarkFragmentPhone();
        _paramPis = arr;
        _rightFragment = rightFragment;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached here; the fragment manager
        // adds the returned view.
        thisView = inflater.inflate(R.layout.reader_view_bookmark, null);

        // getActivity() must return a MainReaderActivity, or the cast throws.
        activity = (MainReaderActivity) getActivity();
        dbHelper = ValnoTraDBHelper.getInstance();
        return thisView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the static values set by newInstance; if another newInstance ran in between, these
        // are that call's values.
        arrPageInfos = _paramPis;
        rightFragment = _rightFragment;

        mListView = (ListView) thisView.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured before the delay so the runnable uses the tapped entry.
                final PageInformation targetPI = arrPageInfos.get(position);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // closeChildFragment is called twice, closing two child fragments in turn
                        // before the header bar calls and the page jump.
                        activity.closeChildFragment();
                        activity.closeChildFragment();
                        activity.showReaderHeaderBar(400);
                        activity.hideHeaderBarForReader();
                        if (activity.isEpub()) {
                            if (activity.isFixedEpub()) {
                                ((EpubFixedLayoutReaderActivity) activity).fv
                                        .gotoPage(targetPI.pageIndex);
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
                // true consumes the long click, so no item click follows on release.
                m_nIndexDel = pos;
                refreshList();
                return true;
            }
        });

        // The root view must be focusable in touch mode and hold focus, or it never receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // On back key down the counts are refreshed; returning false leaves the event
                // unhandled, so normal back handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    rightFragment.updateCounts();
                    return false;
                }
                return false;
            }
        });
        refreshList();
    }

    /**
     * Creates and attaches the adapter once; later calls only notify it, since it reads
     * arrPageInfos live.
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
     * Uses resource 0 and no items; the getCount and getView overrides replace the ArrayAdapter's
     * own storage.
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
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.reader_list_item_bookmark, parent, false);
            }
            TextView txtPos = (TextView) convertView.findViewById(R.id.tvPage);
            TextView txtText = (TextView) convertView.findViewById(R.id.tvDate);

            final Button btnDelete = (Button) convertView.findViewById(R.id.btnDelete);

            final PageInformation pi = arrPageInfos.get(position);
            String strPage = "";
            // Labels are set only for PDF and fixed-layout EPUB; pageIndex is zero-based, so index
            // 0 reads Page 1.
            if (!activity.isReflowableEpub()) {
                if (activity.isPDF() || activity.isFixedEpub()) {
                    strPage = "Page " + (pi.pageIndex + 1);
                    txtPos.setText(strPage);
                    txtText.setText(ValnotraUtils.getFullTimeAgo(pi.datetime, "yyyy-MM-dd HH:mm:ss"));
                }
            }
            // Reset on every bind so a recycled button carries the position of the row it now
            // shows.
            btnDelete.setTag(position);
            btnDelete.setOnTouchListener(CustomButtonTouchListener.getInstance());
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nPos = (Integer) btnDelete.getTag();
                    // The list entry is removed first, then the visible delete row is cleared so
                    // the row moving into this slot does not show its button.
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
            // Only the long-pressed row shows the button; GONE on the rest also clears recycled
            // rows.
            if (position == m_nIndexDel) {
                btnDelete.setVisibility(View.VISIBLE);
            } else
                btnDelete.setVisibility(View.GONE);
            return convertView;
        }
    }
}
