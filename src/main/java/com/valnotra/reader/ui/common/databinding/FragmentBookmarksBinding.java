/*
 * Holds typed references to the views of the fragment_bookmarks layout: a RecyclerView and two
 * included layouts, each wrapped in its own binding class. Both inflate methods build the view
 * tree and hand it to bind. bind looks up each required child by ID and fails if any is missing.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.ui.common.R;

import o.OverlayProgressBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookmarksBinding implements ViewBinding {
    public final RecyclerView bookmarksRecyclerView;
    public final ViewEmptyDataBinding emptyDataLayout;
    public final OverlayProgressBinding overlayProgressLayout;
    private final ConstraintLayout rootView;

    private FragmentBookmarksBinding(ConstraintLayout rootView, RecyclerView bookmarksRecyclerView, ViewEmptyDataBinding emptyDataLayout, OverlayProgressBinding overlayProgressLayout) {
        this.rootView = rootView;
        this.bookmarksRecyclerView = bookmarksRecyclerView;
        this.emptyDataLayout = emptyDataLayout;
        this.overlayProgressLayout = overlayProgressLayout;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and false, so the returned root is detached and is not given layout
     * parameters from a parent.
     */
    public static FragmentBookmarksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The layout is always inflated unattached, with the parent used only for layout parameters.
     * When attachToParent is true the root is added here by hand, which needs a non-null parent.
     */
    public static FragmentBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Checks IDs in order (list, empty data, overlay) and throws on the first one missing, naming
     * its resource, so IDs after it are never looked up.
     */
    public static FragmentBookmarksBinding bind(View rootView) {
        int id = R.id.bookmarks_recycler_view;
        RecyclerView bookmarksRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (bookmarksRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = R.id.empty_data_layout;
            View emptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                ViewEmptyDataBinding emptyDataLayout = ViewEmptyDataBinding.bind(emptyDataView);
                id = R.id.overlay_progress_layout;
                View overlayProgressView = ViewBindings.findChildViewById(rootView, id);
                if (overlayProgressView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    OverlayProgressBinding overlayProgressLayout = OverlayProgressBinding.bind(overlayProgressView);
                    // The root must be a ConstraintLayout; a root of any other type fails this
                    // cast even after every ID was found.
                    return new FragmentBookmarksBinding((ConstraintLayout)rootView, bookmarksRecyclerView, emptyDataLayout, overlayProgressLayout);
                }
            }
        }
    }
}
