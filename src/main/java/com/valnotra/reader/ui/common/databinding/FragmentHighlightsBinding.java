/*
 * Holds typed references to the fragment_highlights layout: a RecyclerView, an ImageButton, a
 * TextView and two included layouts, each wrapped in its own binding class. inflate builds the
 * tree, and bind resolves each child by ID in a fixed order.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.ui.common.R;

import o.OverlayProgressBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHighlightsBinding implements ViewBinding {
    /**
     * A binding for the included empty_data_layout; the views inside it are reached through this
     * object.
     */
    public final ViewEmptyDataBinding emptyDataLayout;
    public final ImageButton exportButton;
    public final RecyclerView highlightsRecyclerView;
    public final OverlayProgressBinding overlayProgressLayout;
    private final ConstraintLayout rootView;
    public final TextView sortTextView;

    private FragmentHighlightsBinding(ConstraintLayout rootView, ViewEmptyDataBinding emptyDataLayout, ImageButton exportButton, RecyclerView highlightsRecyclerView, OverlayProgressBinding overlayProgressLayout, TextView sortTextView) {
        this.rootView = rootView;
        this.emptyDataLayout = emptyDataLayout;
        this.exportButton = exportButton;
        this.highlightsRecyclerView = highlightsRecyclerView;
        this.overlayProgressLayout = overlayProgressLayout;
        this.sortTextView = sortTextView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHighlightsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it here
     * after an unattached inflate.
     */
    public static FragmentHighlightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_highlights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * IDs are checked in this order: empty data, export button, list, overlay, sort text. The
     * first absent one throws with its resource name, so a layout without export_button fails
     * before highlights_recycler_view is looked up.
     */
    public static FragmentHighlightsBinding bind(View rootView) {
        int id = R.id.empty_data_layout;
        View includedView = ViewBindings.findChildViewById(rootView, id);
        if (includedView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // Bound right away, before includedView is reused below for the overlay lookup.
            ViewEmptyDataBinding emptyDataLayout = ViewEmptyDataBinding.bind(includedView);
            id = R.id.export_button;
            ImageButton exportButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
            if (exportButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = R.id.highlights_recycler_view;
                RecyclerView highlightsRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (highlightsRecyclerView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = R.id.overlay_progress_layout;
                    // Reuses the local that held the empty-data view; that view was already passed
                    // to ViewEmptyDataBinding.bind above.
                    includedView = ViewBindings.findChildViewById(rootView, id);
                    if (includedView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        OverlayProgressBinding overlayProgressLayout = OverlayProgressBinding.bind(includedView);
                        id = R.id.sort_text_view;
                        TextView sortTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (sortTextView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // Casts the root to ConstraintLayout, so a root of another type fails
                            // here even after every ID was found.
                            return new FragmentHighlightsBinding((ConstraintLayout)rootView, emptyDataLayout, exportButton, highlightsRecyclerView, overlayProgressLayout, sortTextView);
                        }
                    }
                }
            }
        }
    }
}
