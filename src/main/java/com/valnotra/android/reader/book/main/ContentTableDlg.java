/*
 * Builds a dialog listing a book's table of contents and jumps to the chosen entry. onCreateDialog
 * fills arrPoints from a fixed-layout EPUB's nav points or, for a PDF, by walking the outline tree
 * with fillPDFOutline. The adapter then reads arrPoints directly and indents each row by its
 * depth. A tap dismisses the dialog and navigates after a 200 ms delay, while reflowable EPUBs
 * load no entries, so their list stays empty.
 */
package com.valnotra.android.reader.book.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.radaee.pdf.Document;
import com.syrevan.epub.NavPoint;
import com.syrevan.epub.NavPoints;

import java.util.ArrayList;

public class ContentTableDlg extends DialogFragment {

    private MainReaderActivity activity;
    private ListView mListView = null;
    private MyListAdapter adapter = null;
    private static final String TAG = ContentTableDlg.class.getSimpleName();
    /**
     * Flat, display-ordered list of entries; the adapter's rows and the tap handler both index
     * into it by list position.
     */
    ArrayList<ContentItem> arrPoints = new ArrayList<>();

    public ContentTableDlg() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = (MainReaderActivity) getActivity();

        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // No title bar
        dialog.setContentView(R.layout.reader_view_contenttable);

        Window window = dialog.getWindow();
        // Transparent background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnClose = (Button) dialog.findViewById(R.id.navClose);
        btnClose.setOnTouchListener(CustomButtonTouchListener.getInstance());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mListView = (ListView) dialog.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final ContentItem item = arrPoints.get(position);

                Handler handler = new Handler();

                // Runs 200 ms after the tap on the UI thread's looper; it dismisses first, then
                // navigates with the entry's own kind of target, a nav point for EPUB or an
                // outline destination for PDF.
                Runnable myLmbda = () -> {
                    dismiss();
                    if (item.navPoint != null && activity.isEpub()) {
                        // Only fixed-layout EPUBs navigate; the cast assumes isFixedEpub is true
                        // only for an EpubFixedLayoutReaderActivity.
                        if (activity.isFixedEpub()) {
                            EpubFixedLayoutReaderActivity epubFixedLayoutReaderActivity =
                                    (EpubFixedLayoutReaderActivity) activity;

                            epubFixedLayoutReaderActivity.fv.gotoPageByNavPoint(item.navPoint);
                        }
                    } else if (item.outlineItem != null && activity.isPDF()) {
                        PdfReaderActivity pdfFragment =
                                (PdfReaderActivity) activity;
                        // The outline entry's GetDest value is handed straight to PDFGotoPage as
                        // the page to open.
                        pdfFragment.pdfFragment.pdfView.PDFGotoPage(item.outlineItem.GetDest());
                    }
                };

                handler.postDelayed(myLmbda, 200);
            }
        });

        // Any exception while reading the contents is reported to Crashlytics with a custom key,
        // and the dialog is still returned, listing whatever entries were added before the
        // failure.
        try {
            if (activity.isEpub()) {
                NavPoints navPoints = null;
                if (activity.isFixedEpub()) {
                    navPoints = ((EpubFixedLayoutReaderActivity) activity).fv.getNavPoints();
                } else if (activity.isReflowableEpub()) {

                }

                if (navPoints != null) {
                    for (int i = 0; i < navPoints.getSize(); i++) {
                        NavPoint curNavPoint = navPoints.getNavPoint(i);
                        arrPoints.add(new ContentItem(curNavPoint));
                    }
                }
            } else if (activity.isPDF()) {
                Document pdfDocument = ((PdfReaderActivity) activity).pdfFragment.pdfDocument;
                // A missing document yields a null outline, which fillPDFOutline treats as no
                // entries.
                Document.Outline outline = pdfDocument != null ? pdfDocument.GetOutlines() : null;
                fillPDFOutline(outline, arrPoints, 0);
            }

        } catch (Exception ex) {
            // Reporting sits in its own try so a failure inside Crashlytics cannot escape
            // onCreateDialog.
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(ex);

                ex.getMessage();
            } catch (Throwable th) {
                th.getMessage();
            }

        }

        if (adapter == null) {
            adapter = new MyListAdapter(this.activity, LayoutInflater.from(this.activity));
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        return dialog;
    }

    /**
     * Walks the outline depth first: each entry is added at the given level, its children follow
     * it at level + 1, then its next sibling. For siblings A and B where A has child A1, the order
     * is A(0), A1(1), B(0).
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
     * One table-of-contents row holding either an EPUB nav point or a PDF outline entry, plus the
     * depth used for indenting.
     */
    class ContentItem {
        NavPoint navPoint = null;
        Document.Outline outlineItem;
        public int level = 0;

        /**
         * navPoint must be non-null, since its depth field becomes the row's level.
         */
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
     * An ArrayAdapter<String> whose own array stays empty; getCount and getView read arrPoints
     * instead.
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
            // Depth is capped at 8 and each level adds three spaces, so a level 2 entry gets 6
            // spaces and anything deeper than 8 gets 24.
            if (level > 8)
                level = 8;

            String strPad = "";
            for (int i = 0; i < level; i++) {
                strPad += "   ";
            }

            // Each item carries only one of the two targets, so a set nav point means EPUB and the
            // other branch is the PDF case.
            if (navPoint != null) {
                tvContent.setText(strPad + navPoint.text + "");
            } else if (outline != null) {
                tvContent.setText(strPad + outline.GetTitle() + "");
            }

            return itemView;
        }
    }
}
