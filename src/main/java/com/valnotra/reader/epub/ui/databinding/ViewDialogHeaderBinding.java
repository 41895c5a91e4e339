/*
 * Holds the views of a dialog header. inflate builds R.layout.view_dialog_header, may add it to a
 * parent, and calls bind. bind finds the close button and the title text view by id and casts the
 * root to LinearLayout. If either id is absent, binding throws a NullPointerException that names
 * the first missing one.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class ViewDialogHeaderBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ViewDialogHeaderBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageButton closeButton,
                                    @NonNull TextView titleTextView)
    {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater match layout parameters, while the addView below attaches
        // the view. This means parent cannot be null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_dialog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break carries the missing view's id out of the
        // block. close_button is checked first, so it is the one reported if both views are
        // absent.
        missingId: {
            id = R.id.close_button;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a LinearLayout
            // therefore raises ClassCastException, not the missing-view message.
            return new ViewDialogHeaderBinding((LinearLayout) rootView, closeButton, titleTextView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
