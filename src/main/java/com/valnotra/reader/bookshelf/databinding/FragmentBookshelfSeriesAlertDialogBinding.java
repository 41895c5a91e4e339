/*
 * Binds the four views of the fragment_bookshelf_series_alert_dialog layout: an index text field,
 * a title, and negative and positive buttons. inflate creates the layout and passes its root to
 * bind, which finds each child in turn and builds the holder only after all four are present. A
 * missing child raises a NullPointerException naming its resource, and the root must be a
 * ConstraintLayout.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfSeriesAlertDialogBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final EditText indexEditText;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView titleTextView;

    private FragmentBookshelfSeriesAlertDialogBinding(
        ConstraintLayout rootView, EditText indexEditText,
        Button negativeButton, Button positiveButton,
        TextView titleTextView) {
        this.rootView = rootView;
        this.indexEditText = indexEditText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBookshelfSeriesAlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookshelfSeriesAlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflates without attaching so that bind gets the dialog's root rather than the parent;
        // attaching, when asked for, is a separate addView.
        View root = inflater.inflate(R.layout.fragment_bookshelf_series_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is index_edit_text, negative_button, positive_button, title_text_view; the
     * first null decides which name the exception reports.
     */
    public static FragmentBookshelfSeriesAlertDialogBinding bind(View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.index_edit_text;
            EditText indexEditText = ViewBindings.findChildViewById(rootView, id);
            if (indexEditText == null) {
                break missingId;
            }

            id = R.id.negative_button;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a missing child is reported
            // before a root of the wrong type would throw ClassCastException.
            return new FragmentBookshelfSeriesAlertDialogBinding((ConstraintLayout) rootView, indexEditText,
                negativeButton, positiveButton, titleTextView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view, for example positive_button when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
