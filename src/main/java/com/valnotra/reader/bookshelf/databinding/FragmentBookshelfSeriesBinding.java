/*
 * Binds the fragment_bookshelf_series layout: a TurnPageScrollRecyclerView for its contents, the
 * root ConstraintLayout, and an included manual vertical turn layout wrapped in its own binding.
 * inflate builds the layout and calls bind, which looks up the recycler view, casts the root, then
 * finds and wraps the included layout. The holder is built only when both lookups succeed;
 * otherwise a NullPointerException names the missing id.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import app.TurnPageScrollRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfSeriesBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TurnPageScrollRecyclerView contentsRecyclerView;
    public final ConstraintLayout rootLayout;
    public final ViewManualVerticalTurnBinding seriesManualVerticalTurnLayout;

    private FragmentBookshelfSeriesBinding(
        ConstraintLayout rootView, TurnPageScrollRecyclerView contentsRecyclerView,
        ConstraintLayout rootLayout, ViewManualVerticalTurnBinding seriesManualVerticalTurnLayout) {
        this.rootView = rootView;
        this.contentsRecyclerView = contentsRecyclerView;
        this.rootLayout = rootLayout;
        this.seriesManualVerticalTurnLayout = seriesManualVerticalTurnLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBookshelfSeriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookshelfSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookshelf_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookshelfSeriesBinding bind(View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.contents_recycler_view;
            TurnPageScrollRecyclerView contentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contentsRecyclerView == null) {
                break missingId;
            }

            // rootLayout is the root itself, cast rather than searched for, so it is the same
            // object getRoot returns; the cast runs after contents_recycler_view is found, so that
            // missing view is reported before a wrong root type.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.series_manual_vertical_turn_layout;
            View seriesManualVerticalTurnLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesManualVerticalTurnLayout == null) {
                break missingId;
            }
            // Only the wrapped binding is kept; the raw included View is not stored in any field.
            ViewManualVerticalTurnBinding binding_seriesManualVerticalTurnLayout = ViewManualVerticalTurnBinding.bind(seriesManualVerticalTurnLayout);

            return new FragmentBookshelfSeriesBinding((ConstraintLayout) rootView, contentsRecyclerView,
                rootLayout, binding_seriesManualVerticalTurnLayout);
        }
        // If only series_manual_vertical_turn_layout is absent, the first lookup passes and id
        // holds the second id, so the message names the turn layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
