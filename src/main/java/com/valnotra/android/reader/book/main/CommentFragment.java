/*
 * Lists the reader's highlight comments in a side panel view, reusing the bookmark panel layout
 * under the title Comments. initValue must run after construction; it stores the CustomHighlights
 * by reference, wires back, tap and long-press handling, and creates the adapter. Tapping jumps to
 * the highlight in a fixed-layout EPUB or to its page in a PDF. Deleting first removes the
 * highlight from the viewer and, except for PDF, from the list. It then looks up the highlight's
 * database id through the helper, marks that row deleted and notifies the activity.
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
import com.syrevan.epub.Highlight;

public class CommentFragment extends BaseView {
    MainReaderActivity activity;
    View thisView;
    private ListView mListView = null;
    private MyListAdapter adapter = null;
    /**
     * Row whose delete button is shown; -1 hides all buttons, since positions start at 0.
     */
    int m_nIndexDel = -1;
    private ValnoTraDBHelper dbHelper;
    CustomHighlights highlights;

    public CommentFragment(Context context) {
        super(context);
        initView(context);
    }

    public CommentFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentFragment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        thisView = View.inflate(context, R.layout.reader_view_bookmark, this);
        // Throws ClassCastException unless the context is a MainReaderActivity.
        activity = (MainReaderActivity) context;
        dbHelper = ValnoTraDBHelper.getInstance();
    }

    public void initValue(CustomHighlights arr, final RightFragment rightFragment) {
        // Kept by reference, so list removals below change the caller's collection too.
        highlights = arr;
        TextView tvTitle = (TextView) thisView.findViewById(R.id.tvTitle);
        ValnotraUtils.getActivity(getContext());
        tvTitle.setText("Comments");
        Button btnBack = (Button) thisView.findViewById(R.id.navBack);
        btnBack.setOnTouchListener(CustomButtonTouchListener.getInstance());
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Counts are refreshed on close so deletions made here show in the right panel.
                rightFragment.hideCommentsView();
                rightFragment.updateCounts();
            }
        });
        mListView = (ListView) thisView.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured before the delay so the runnable works on the tapped highlight.
                final CustomHighlight targetHighlight = highlights.get(position);
                // Runs 200 ms later on the main looper, after toggling the right menu and hiding
                // the header bar.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.toggleRightMenu();
                        activity.hideHeaderBarForReader();
                        if (!activity.isReflowableEpub()) {
                            // Fixed-layout EPUB navigates by the converted Highlight, while PDF
                            // needs only its pageIndex.
                            if (activity.isFixedEpub()) {
                                Highlight h = targetHighlight.toHighlight();
                                ((EpubFixedLayoutReaderActivity) activity).fv.gotoPageByHighlight(h);
                            } else if (activity.isPDF()) {
                                ((PdfReaderActivity) activity).pdfFragment.pdfView.PDFGotoPage(targetHighlight.pageIndex);
                            }
                        }
                    }
                }, 200);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // A new long press moves the single visible delete button to this row; returning
                // true consumes the long click.
                m_nIndexDel = pos;
                refreshList();
                return true;
            }
        });
        refreshList();
    }

    /**
     * Creates and attaches the adapter once; later calls only notify it, since getCount and
     * getView read highlights live.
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
     * Built with resource 0 and no items; the getCount and getView overrides replace the
     * ArrayAdapter's own storage.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.reader_list_item_comments, parent, false);
            }
            TextView txtPos = (TextView) convertView.findViewById(R.id.tvPage);
            TextView txtDate = (TextView) convertView.findViewById(R.id.tvDate);
            TextView txtComment = (TextView) convertView.findViewById(R.id.tvComment);

            final Button btnDelete = (Button) convertView.findViewById(R.id.btnDelete);

            final CustomHighlight highlight = highlights.get(position);
            String strPage = "";
            if (!activity.isReflowableEpub()) {
                if (activity.isFixedEpub()) {
                    // Fixed-layout EPUB labels by chapterIndex and PDF by pageIndex, both
                    // zero-based, so chapterIndex 4 shows Page 5.
                    strPage = "Page " + (highlight.chapterIndex + 1);
                    txtPos.setText(strPage);
                } else if (activity.isPDF()) {
                    strPage = "Page " + (highlight.pageIndex + 1);
                    txtPos.setText(strPage);
                }
            }
            // The stored datetime is first parsed by parseDateToZulu, then turned into relative
            // time text.
            String strTimeAgo = ValnotraUtils.getFullTimeAgo(ValnotraUtils.parseDateToZulu(highlight.datetime));
            txtDate.setText(strTimeAgo);
            txtComment.setText(highlight.text + "");
            // Reset on every bind so a recycled button carries the position of the row it now
            // shows.
            btnDelete.setTag(position);
            btnDelete.setOnTouchListener(CustomButtonTouchListener.getInstance());
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer drops its highlight before the list and database are touched.
                    if (!activity.isReflowableEpub()) {
                        if (activity.isFixedEpub()) {
                            ((EpubFixedLayoutReaderActivity) activity).fv.deleteHighlight(highlight);
                        } else if (activity.isPDF()) {
                            ((PdfReaderActivity) activity).pdfFragment.deleteHighlight(highlight);
                        }
                    }
                    // Outside PDF, the entry at the tagged position is removed from the list.
                    if (!activity.isPDF()) {
                        int nPos = (Integer) btnDelete.getTag();
                        highlights.remove(nPos);
                    }
                    // Cleared before refreshing so the row moving into this slot does not show a
                    // delete button.
                    m_nIndexDel = -1;
                    refreshList();
                    // colID is replaced with the id the helper finds for this highlight, with EPUB
                    // and PDF using separate lookups; the mark-as-deleted call below depends on
                    // it.
                    if (activity.isReflowableEpub()) {
                        highlight.colID = dbHelper.getEpubHighlightCode(highlight);
                    } else if (activity.isFixedEpub()) {
                        highlight.colID = dbHelper.getEpubHighlightCode(highlight);
                    } else if (activity.isPDF()) {
                        highlight.colID = dbHelper.getPdfHighlightCode(highlight);
                    }
                    dbHelper.markHighlightAsDeletedByCode(highlight.colID);
                    // The activity is told last, after the database row is marked deleted.
                    activity.deleteReaderHighlight(highlight);
                }
            });
            // Only the long-pressed row shows the button; GONE on the rest also resets recycled
            // rows.
            if (position == m_nIndexDel) {
                btnDelete.setVisibility(VISIBLE);
            } else
                btnDelete.setVisibility(View.GONE);
            return convertView;
        }
    }
}
