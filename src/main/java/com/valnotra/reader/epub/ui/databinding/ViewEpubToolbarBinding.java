/*
 * Wraps the inflated EPUB toolbar layout and keeps typed references to its four image buttons,
 * each looked up once by ID. Both inflate overloads end in bind. bind checks every required button
 * in turn and throws, naming the first missing ID, before any binding object exists. getRoot
 * returns the RelativeLayout that bind received, so a binding always has its root and all four
 * buttons set.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;

public final class ViewEpubToolbarBinding {
    @NonNull
    public final ImageButton actionContents;
    @NonNull
    public final ImageButton actionHomeUp;
    @NonNull
    public final ImageButton actionSearch;
    @NonNull
    public final ImageButton actionSettings;
    @NonNull
    private final RelativeLayout rootView;

    private ViewEpubToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton actionContents,
            @NonNull ImageButton actionHomeUp, @NonNull ImageButton actionSearch,
            @NonNull ImageButton actionSettings) {
        this.rootView = rootView;
        this.actionContents = actionContents;
        this.actionHomeUp = actionHomeUp;
        this.actionSearch = actionSearch;
        this.actionSettings = actionSettings;
    }

    @NonNull
    public static ViewEpubToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEpubToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached and added by hand afterwards, so a true
        // attachToParent needs a non-null parent for parent.addView to work.
        View root = inflater.inflate(R.layout.view_epub_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEpubToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the shared error path after it. id always
        // holds the ID of the most recent lookup, so the message names the first button not found.
        // For example, if action_home_up is absent, the break leaves id at R.id.action_home_up and
        // the exception reports that name.
        missingId: {
            id = R.id.action_contents;
            ImageButton actionContents = rootView.findViewById(id);
            if (actionContents == null) {
                break missingId;
            }

            id = R.id.action_home_up;
            ImageButton actionHomeUp = rootView.findViewById(id);
            if (actionHomeUp == null) {
                break missingId;
            }

            id = R.id.action_search;
            ImageButton actionSearch = rootView.findViewById(id);
            if (actionSearch == null) {
                break missingId;
            }

            id = R.id.action_settings;
            ImageButton actionSettings = rootView.findViewById(id);
            if (actionSettings == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ViewEpubToolbarBinding((RelativeLayout) rootView, actionContents, actionHomeUp, actionSearch,
                    actionSettings);
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
