/*
 * Shows a book's highlight comments as a list and lets the reader jump to one or delete it.
 * newInstance parks the highlight list and the sibling RightFragmentPhone in static fields, and
 * onActivityCreated copies them into instance fields that the adapter and handlers read. A tap
 * posts a delayed jump to the highlight's page. A long press picks one row (m_nIndexDel) to show
 * its delete button, which removes the highlight from the viewer, the list and the database. Back
 * presses ask the right fragment to update its counts.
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
import com.syrevan.epub.Highlight;

public class CommentFragmentPhone extends Fragment {

    /**
     * Shared list: the adapter's count and rows, the tap handler and the delete handler all index
     * into it by list position, so removing an entry shifts every later row up by one.
     */
    CustomHighlights highlights;
    MainReaderActivity activity;
    private ValnoTraDBHelper dbHelper;
    View thisView;
    /**
     * Hand-off slots written by newInstance and read in onActivityCreated; being static, a later
     * newInstance call replaces what an earlier, not yet created fragment would pick up.
     */
    private static CustomHighlights _paramhighlights;
    private static RightFragmentPhone _rightFragment;
    private RightFragmentPhone rightFragment;
    private ListView mListView = null;
    private MyListAdapter adapter = null;

    public static CommentFragmentPhone newInstance(final CustomHighlights _highlights, RightFragmentPhone rightFragment) {
        _paramhighlights = _highlights;
        _rightFragment = rightFragment;
        CommentFragmentPhone commentFragmentPhone = new CommentFragmentPhone();
        return commentFragmentPhone;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisView = inflater.inflate(R.layout.reader_view_bookmark, null);
        activity = (MainReaderActivity) getActivity();

        dbHelper = ValnoTraDBHelper.getInstance();
        return thisView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        highlights = _paramhighlights;
        rightFragment = _rightFragment;
        // Restored by the system in a new process, the list has no highlights to show.
        if (highlights == null) {
            getParentFragmentManager().popBackStack();
            return;
        }

        mListView = (ListView) thisView.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long arg3) {
                // Fetched at tap time by position; the delayed runnable below then works on this
                // object rather than on whatever sits at that position 200 ms later.
                final CustomHighlight highlight =  highlights.get(position);
                // A Handler built without a Looper argument binds to the current thread's looper,
                // here the UI thread, so the runnable runs there after the delay.
                Handler handler = new Handler();

                Runnable myLmbda = () -> {

                    activity.closeChildFragment();
                    activity.closeChildFragment();
                    activity.showReaderHeaderBar(400);
                    activity.hideHeaderBarForReader();

                    if (activity.isReflowableEpub()) {
                        highlight.toHighlight();
                    } else if (activity.isFixedEpub()) {
                        Highlight hl = highlight.toHighlight();
                        // The cast assumes isFixedEpub is true only for an
                        // EpubFixedLayoutReaderActivity; otherwise it throws ClassCastException,
                        // as does the PDF cast below for isPDF.
                        EpubFixedLayoutReaderActivity epubFixedLayoutReaderActivity =
                                (EpubFixedLayoutReaderActivity)activity;
                        epubFixedLayoutReaderActivity.fv.gotoPageByHighlight(hl);
                    } else if (activity.isPDF()) {
                        PdfReaderActivity pdfReaderActivity =
                                (PdfReaderActivity) activity;
                        // pageIndex is passed as stored, while the row shows it plus one, so a
                        // pageIndex of 0 goes to the page labelled "Page 1".
                        pdfReaderActivity.pdfFragment.pdfView.PDFGotoPage(highlight.pageIndex);
                    }
                };
                handler.postDelayed(myLmbda, 200);
            }
        });

        // A long press only picks which row shows its delete button; returning true consumes the
        // event so no item click follows.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                m_nIndexDel = position;
                refreshList();
                return true;
            }
        });

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Counts are refreshed only on the key-down half of a back press; returning false
                // lets the back press go on to the normal back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        rightFragment.updateCounts();
                    }
                }
                return false;
            }
        });

        refreshList();
    }

    /**
     * The first call builds and attaches the adapter; later calls only ask it to redraw, which is
     * how a new m_nIndexDel or a shortened list becomes visible.
     */
    private void refreshList() {

        if (adapter == null) {
            adapter = new MyListAdapter(this.activity, LayoutInflater.from(this.activity));
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Extends ArrayAdapter<String> but never adds strings: getCount and getView are overridden to
     * read highlights directly, so the backing array stays empty.
     */
    public class MyListAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflater;

        public MyListAdapter(Context context, LayoutInflater inflater) {
            super(context, 0);
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return highlights.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.reader_list_item_comments, parent, false);
            }

            TextView tvPage = (TextView) itemView.findViewById(R.id.tvPage);
            TextView tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            TextView tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            Button btnDelete = (Button) itemView.findViewById(R.id.btnDelete);

            final CustomHighlight highlight =  highlights.get(position);

            // Set Page
            if (!activity.isReflowableEpub()) {
                if (activity.isFixedEpub()) {
                    tvPage.setText(new StringBuilder().append("Page ").append((highlight.chapterIndex + 1)).toString());
                } else if (activity.isPDF()) {
                    tvPage.setText(new StringBuilder().append("Page ").append(highlight.pageIndex + 1).toString());
                }
            }

            String zuluTime = ValnotraUtils.parseDateToZulu(highlight.datetime);
            String prettyDate = ValnotraUtils.getFullTimeAgo(zuluTime);
            tvDate.setText(prettyDate);

            tvComment.setText(highlight.text +"");

            /*
               Add Button click event
             */
            btnDelete.setTag(position);
            btnDelete.setOnTouchListener(CustomButtonTouchListener.getInstance());
            // The click reads the row index back from the tag set just above, which getView
            // rewrites each time a recycled row is bound to a new position.
            btnDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Order matters: viewer first, then the shared list and redraw, and only then
                    // the database lookup, the deletion mark and the activity callback.
                    if (!activity.isReflowableEpub()) {
                        if (activity.isFixedEpub()) {
                            EpubFixedLayoutReaderActivity epubFixedLayoutReaderActivity =
                                    (EpubFixedLayoutReaderActivity)activity;
                            epubFixedLayoutReaderActivity.fv.deleteHighlight(highlight);
                        } else if (activity.isPDF()) {
                            PdfReaderActivity pdfFragment =
                                    (PdfReaderActivity)activity;
                            pdfFragment.pdfFragment.deleteHighlight(highlight);
                        }
                    }
                    // Non-PDF highlights are dropped from the shared list before refreshList, so
                    // the adapter's count already reflects the removal when it redraws.
                    if (!activity.isPDF()) {
                        int cur = (int) btnDelete.getTag();
                        highlights.remove(cur);
                    }
                    m_nIndexDel = -1;
                    refreshList();

                    // colID is overwritten with the code the database finds for this highlight,
                    // EPUB and PDF using separate lookups; that code is what gets marked as
                    // deleted next.
                    if (activity.isReflowableEpub()) {
                        highlight.colID = dbHelper.getEpubHighlightCode(highlight);
                    } else if (activity.isFixedEpub()) {
                        highlight.colID = dbHelper.getEpubHighlightCode(highlight);
                    }
                    else if (activity.isPDF()) {
                        highlight.colID = dbHelper.getPdfHighlightCode(highlight);
                    }
                    String hlCode = highlight.colID;
                    dbHelper.markHighlightAsDeletedByCode(hlCode);
                    activity.deleteReaderHighlight(highlight);
                }
            });

            int curPos = position;
            // Only the long-pressed row shows its delete button; with m_nIndexDel at -1 no
            // position matches and every row hides it.
            if (curPos == m_nIndexDel)
                btnDelete.setVisibility(View.VISIBLE);
            else
                btnDelete.setVisibility(View.GONE);

            return itemView;
        }
    }


    /**
     * Position of the row whose delete button is visible, or -1 for none; a long press sets it and
     * a delete resets it.
     */
    int m_nIndexDel = -1;
}
