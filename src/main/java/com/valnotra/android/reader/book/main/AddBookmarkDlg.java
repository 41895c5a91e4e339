/*
 * Shows a confirmation dialog for one page's bookmark. On confirm, it toggles the bookmark in the
 * database, sets the activity's bookmark icon from the stored state, and then asks the activity to
 * create or delete its reader bookmark. The flag given to init sets the button text, the button
 * colour and the title. The same flag also decides which activity call follows the toggle. The
 * page number appears in the title only for PDFs and fixed-layout EPUBs.
 */
package com.valnotra.android.reader.book.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.syrevan.epub.PageInformation;

/**
 * Confirmation dialog for adding or removing the bookmark on one page. init must be called before
 * the dialog is shown, because onCreateDialog reads m_pi and isBookmarked; a dialog restored
 * without them closes.
 */
public class AddBookmarkDlg extends DialogFragment {
    /**
     * Set in onCreateDialog and read later by the click handlers and the title code.
     */
    MainReaderActivity activity;

    private PageInformation m_pi = null;
    private boolean isBookmarked = false;
    private ValnoTraDBHelper dbHelper;

    /**
     * When isBookmarked is true, the dialog offers adding: add text, a green button, and
     * createReaderBookmark on save. When it is false, the dialog offers removing.
     */
    public void init(PageInformation pi, boolean isBookmarked) {
        this.m_pi = pi;
        this.isBookmarked = isBookmarked;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Restored by the system without init, the dialog has no page to show, so it closes.
        if (m_pi == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Assumes the host is a MainReaderActivity; any other host makes this cast throw.
        activity = (MainReaderActivity) getActivity();

        dbHelper = ValnoTraDBHelper.getInstance();

        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reader_view_add_bookmark);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btnSave = (Button) dialog.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing first does not end this handler; the remaining steps still run on the
                // fragment's fields.
                dismiss();
                // Stays -1 if the activity is none of the three reader kinds, and is then passed
                // on unchanged to create or delete.
                int bookmarkId = -1;

                // The icon is chosen by querying the database after the toggle, so it follows the
                // stored state rather than the init flag.
                if (activity.isReflowableEpub()) {
                    bookmarkId = dbHelper.toggleBookmark(m_pi);
                    if (dbHelper.isBookmarked(m_pi)) {
                        activity.setSelectedBookmark();
                    } else {
                        activity.setNormalBookmark();
                    }
                } else if (activity.isPDF() || activity.isFixedEpub()) {
                    bookmarkId = dbHelper.toggleBookmarkPDF(m_pi);
                    if (dbHelper.isBookmarkedPDF(m_pi)) {
                        activity.setSelectedBookmark();
                    } else {
                        activity.setNormalBookmark();
                    }
                }

                // The flag given to init, not the toggled state, decides whether the activity
                // creates or deletes.
                if (isBookmarked) {
                    activity.createReaderBookmark(bookmarkId, m_pi);
                } else {
                    activity.deleteReaderBookmark(bookmarkId, m_pi);
                }
            }
        });
        btnSave.setText(getString(isBookmarked ? R.string.add_text : R.string.remove_text));
        btnSave.setBackgroundResource(isBookmarked ? R.drawable.btn_green : R.drawable.btn_red);

        // Reflowable EPUBs keep a single space, so the title shows no number. Otherwise pageIndex
        // 4 becomes " 5 ".
        String strPageNO = " ";
        if (activity.isPDF() || activity.isFixedEpub()) {
            strPageNO = " " + String.valueOf(m_pi.pageIndex + 1) + " ";
        }

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(String.format(getString(isBookmarked ? R.string.add_particular_page_to_bookmarks_text : R.string.remove_particular_page_from_bookmarks_text), strPageNO));

        return dialog;
    }
}
