/*
 * Holds the views of an empty-data placeholder. inflate builds R.layout.view_empty_data, may add
 * it to a parent, and calls bind. bind finds the subtitle and title text views by id and casts the
 * root to LinearLayout. A missing id stops binding with a NullPointerException that carries that
 * id's resource name.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class ViewEmptyDataBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ViewEmptyDataBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView subtitleTextView,
                                 @NonNull TextView titleTextView)
    {
        this.rootView = rootView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and addView below does the attaching, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyDataBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is looked up before the title, and id is updated before each search. If
        // both are absent, subtitle_text_view is the id named in the exception.
        missingId: {
            id = R.id.subtitle_text_view;
            TextView subtitleTextView = rootView.findViewById(id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a wrong root type is reported as
            // ClassCastException rather than as a missing id.
            return new ViewEmptyDataBinding((LinearLayout) rootView, subtitleTextView, titleTextView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
