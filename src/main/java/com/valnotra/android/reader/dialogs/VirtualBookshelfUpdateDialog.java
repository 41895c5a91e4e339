/*
 * Renames the bookshelf passed in the fragment arguments under the key "bookshelf". onCreate loads
 * the database helper and the entity, initName copies its current name into nameEdit once the view
 * exists, and clickCreate checks the typed name, stores it with a fresh UTC timestamp through the
 * helper and dismisses. Each dismissal, by submit or by tapping the background, reopens the
 * bookshelf list dialog if the activity can still show it.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;

/**
 * Rename an existing virtual bookshelf
 */

public class VirtualBookshelfUpdateDialog extends DialogFragment {

    EditText nameEdit;
    ValnoTraDBHelper dbHelper;
    VirtualBookshelfEntity bookshelf;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar on the newly created dialog, before any content is set on it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.VirtualBookshelfDialogStyle);
        dbHelper = ValnoTraDBHelper.getInstance();
        // Without arguments bookshelf stays null, and initName then leaves the field empty.
        if (getArguments() == null)
            return;
        bookshelf = (VirtualBookshelfEntity)getArguments().getSerializable("bookshelf");
    }

    void initName() {
        if (bookshelf == null)
            return;
        nameEdit.setText(bookshelf.getName());
    }

    void clickedOutside() {
        dismiss();
    }


    void clickCreate() {
        String text = nameEdit.getText().toString();
        // Trimming only decides blankness: "   " is rejected with a toast, while " Novels " is
        // saved with its spaces as typed.
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(getActivity(), "The bookshelf name cannot be blank.",
                    Toast.LENGTH_SHORT).show();
        } else {
            bookshelf.setName(text);
            // The timestamp comes from the helper before the write, so the stored row carries the
            // rename time.
            bookshelf.setUpdatedAt(dbHelper.currentUTCTimestamp());
            dbHelper.updateBookshelf(bookshelf);
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HomeActivity activity = (HomeActivity)getActivity();
        // Showing a fragment after the state is saved throws IllegalStateException, so the list is
        // reopened only for a live activity whose state is not yet saved.
        if (activity != null && !activity.isFinishing()
                && !activity.getSupportFragmentManager().isStateSaved()) {
            VirtualBookshelfListDialog dia = new VirtualBookshelfListDialog_();
            dia.show(activity.getSupportFragmentManager(), "vitual_bookshelf_list_dialog");
        }
        super.onDismiss(dialog);
    }
}
