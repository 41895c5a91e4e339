/*
 * Lets the user edit a tag string and, on save, posts it as a SaveTagsEvent before closing. The
 * generated BookshelfAddTagsDialog_ assigns prefs, restClient, tags and etTags, then calls
 * initDialogUI and clickSave.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.SaveTagsEvent;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.views.GothamFontEdittext;

public class BookshelfAddTagsDialog extends DialogFragment {

    public static final String TAG = "BookshelfAddTagsDialog";

    public BookshelfAddTagsDialog() {
    }

    ValnotraPrefs_ prefs;

    /**
     * Starting text taken from the "tags" argument; null when that argument was never passed.
     */
    String tags;

    GothamFontEdittext etTags;

    ValnotraRestClient restClient;

    void clickSave() {
        // Empty text posts nothing, but the dialog still closes.
        if (etTags.getText().toString().length() > 0) {
            BusProvider.getInstance().post(new SaveTagsEvent(etTags.getText().toString()));
        }
        dismiss();
    }

    void initDialogUI() {
        // Called after etTags is looked up; a null tags value leaves the field empty.
        etTags.setText(tags);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
