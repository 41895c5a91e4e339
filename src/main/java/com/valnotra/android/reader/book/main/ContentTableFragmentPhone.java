/*
 * Shows a book's table of contents as a full fragment rather than a dialog, reading entries the
 * same way: nav points of a fixed-layout EPUB, or a PDF's outline tree flattened by fillPDFOutline
 * into arrPoints. onActivityCreated empties and refills arrPoints each time it runs, then binds
 * the adapter, which reads that list directly. A tap closes the child fragment and navigates after
 * a 200 ms delay.
 */
package com.valnotra.android.reader.book.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.radaee.pdf.Document;
import com.syrevan.epub.NavPoint;
import com.syrevan.epub.NavPoints;

import java.util.ArrayList;

public class ContentTableFragmentPhone extends Fragment {
    protected MainReaderActivity activity;
    private ListView mListView = null;
    private MyListAdapter adapter = null;
    /**
     * Rebuilt in every onActivityCreated and read by position by both the adapter and the tap
     * handler.
     */
    ArrayList<ContentItem> arrPoints = new ArrayList<>();
    private View thisView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisView = inflater.inflate(R.layout.reader_view_contenttable, null);
        return thisView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MainReaderActivity; the branches below further cast it to the
        // fixed-layout EPUB or PDF reader subclass.
        this.activity = (MainReaderActivity) getActivity();
        mListView = (ListView) thisView.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final ContentItem item = arrPoints.get(position);

                Handler handler = new Handler();

                // Runs on the UI thread's looper 200 ms after the tap: closeChildFragment first,
                // then the jump to the nav point or to the outline entry's GetDest page.
                Runnable myLmbda = () -> {
                    activity.closeChildFragment();

                    if (item.navPoint != null && activity.isEpub()) {
                        if (activity.isFixedEpub()) {
                            EpubFixedLayoutReaderActivity epubFixedLayoutReaderActivity =
                                    (EpubFixedLayoutReaderActivity) activity;
                            epubFixedLayoutReaderActivity.fv.gotoPageByNavPoint(item.navPoint);
                        }
                    } else if (item.outlineItem != null && activity.isPDF()) {
                        PdfReaderActivity pdfFragment =
                                (PdfReaderActivity) activity;
                        pdfFragment.pdfFragment.pdfView.PDFGotoPage(item.outlineItem.GetDest());
                    }
                };

                handler.postDelayed(myLmbda, 200);
            }
        });

        // Cleared first because the field outlives the view, so a second run would otherwise
        // append a duplicate copy of every entry.
        arrPoints.clear();

        try {
            if (activity.isEpub()) {
                NavPoints navPoints = null;
                if (activity.isFixedEpub()) {
                    navPoints = ((EpubFixedLayoutReaderActivity) activity).fv.getNavPoints();
                } else if (activity.isReflowableEpub()) {

                }

                // navPoints stays null for reflowable EPUBs, so they list no entries.
                if (navPoints != null) {
                    for (int i = 0; i < navPoints.getSize(); i++) {
                        NavPoint curNavPoint = navPoints.getNavPoint(i);
                        arrPoints.add(new ContentItem(curNavPoint));
                    }
                }
            } else if (activity.isPDF()) {
                Document pdfDocument = ((PdfReaderActivity) activity).pdfFragment.pdfDocument;
                Document.Outline outline = pdfDocument != null ? pdfDocument.GetOutlines() : null;
                fillPDFOutline(outline, arrPoints, 0);
            }

        } catch (Exception ex) {
            // Errors while loading go to Crashlytics with a custom key; the list still shows any
            // entries added before the failure, and the inner catch keeps reporting failures
            // inside this method.
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(ex);

                ex.getMessage();
            } catch (Throwable th) {
                th.getMessage();
            }
        }

        // The first run creates the adapter; if it already exists, it is attached to the new list
        // and asked to re-read arrPoints.
        if (adapter == null) {
            adapter = new MyListAdapter(this.activity, LayoutInflater.from(this.activity));
            mListView.setAdapter(adapter);
        } else {
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Depth-first walk: an entry is added at level, its children follow at level + 1, then the
     * next sibling, so A with child A1 followed by B gives A(0), A1(1), B(0).
     */
    private void fillPDFOutline(Document.Outline outline, ArrayList<ContentItem> arrPoints, int level) {
        if (outline == null)
            return;
        while (outline != null) {
            ContentItem item = new ContentItem(outline, level);
            arrPoints.add(item);

            fillPDFOutline(outline.GetChild(), arrPoints, level + 1);

            outline = outline.GetNext();
        }
    }

    /**
     * Holds one target, a nav point or an outline entry, with the depth used for indentation; the
     * nav point constructor needs a non-null argument.
     */
    class ContentItem {
        NavPoint navPoint = null;
        Document.Outline outlineItem;
        public int level = 0;

        public ContentItem(NavPoint navPoint) {
            this.navPoint = navPoint;
            this.outlineItem = null;

            this.level = navPoint.depth;
        }

        public ContentItem(Document.Outline outlineItem, int level) {
            this.outlineItem = outlineItem;
            this.level = level;
        }
    }

    /**
     * Its own string array stays empty; the overrides below read arrPoints.
     */
    public class MyListAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflater;

        public MyListAdapter(Context context, LayoutInflater inflater) {
            super(context, 0);
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return arrPoints.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.reader_list_item_content, parent, false);
            }

            TextView tvContent = (TextView) itemView.findViewById(R.id.tvContent);

            ContentItem item = arrPoints.get(position);
            NavPoint navPoint = item.navPoint;
            Document.Outline outline = item.outlineItem;

            int level = item.level;
            // Indentation is three spaces per level, capped at level 8: level 3 gives 9 spaces and
            // level 12 gives 24.
            if (level > 8)
                level = 8;

            String strPad = "";
            for (int i = 0; i < level; i++) {
                strPad += "   ";
            }

            // A set nav point wins; otherwise the row shows the PDF outline title.
            if (navPoint != null) {
                tvContent.setText(strPad + navPoint.text + "");
            } else if (outline != null) {
                tvContent.setText(strPad + outline.GetTitle() + "");
            }

            return itemView;
        }
    }
}
