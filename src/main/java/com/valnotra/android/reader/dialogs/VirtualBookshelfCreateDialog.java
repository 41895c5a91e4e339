/*
 * Asks for a name and stores a new virtual bookshelf through the shared database helper, refusing
 * names that are blank after trimming. Whenever the dialog is dismissed, by a tap outside or after
 * a create, it reopens the bookshelf list dialog if the host can still take fragment transactions.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;

public class VirtualBookshelfCreateDialog extends DialogFragment {

    EditText nameEdit;

    ValnoTraDBHelper dbHelper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.VirtualBookshelfDialogStyle);
        // The helper is fetched once here and used by clickCreate.
        dbHelper = ValnoTraDBHelper.getInstance();
    }

    void clickedOutside() {
        dismiss();
    }

    void clickCreate() {
        // The name is checked trimmed but saved as typed: "  Work " is kept with its spaces, while
        // "   " is refused with a toast and the dialog stays open.
        String nameString = nameEdit.getText().toString();
        if (TextUtils.isEmpty(nameString.trim())) {
            Toast.makeText(getActivity(), "The bookshelf name cannot be blank.", Toast.LENGTH_SHORT).show();
            return;
        }

        VirtualBookshelfEntity bookshelf = new VirtualBookshelfEntity();
        bookshelf.setName(nameString);
        dbHelper.createBookshelf(bookshelf);
        dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The host must be a HomeActivity, or this cast fails.
        HomeActivity activity = (HomeActivity) getActivity();
        // The list dialog is shown only while the fragment manager has not saved its state, since
        // a show after that point throws IllegalStateException.
        if (activity != null && !activity.isFinishing()
                && !activity.getSupportFragmentManager().isStateSaved()) {
            new VirtualBookshelfListDialog_().show(activity.getSupportFragmentManager(), "vitual_bookshelf_list_dialog");
        }
        super.onDismiss(dialog);
    }
}
