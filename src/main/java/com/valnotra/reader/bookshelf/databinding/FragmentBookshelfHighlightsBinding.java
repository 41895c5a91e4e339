/*
 * Binds the highlights layout: a TurnPageScrollRecyclerView for contents and a nested manual
 * vertical-turn binding, both under a ConstraintLayout root. bind finds the recycler view first,
 * then the turn layout, which it wraps in its own binding. It builds the instance only when both
 * exist. The root is stored twice, as rootView and as parentLayout.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.TurnPageScrollRecyclerView;

public final class FragmentBookshelfHighlightsBinding implements ViewBinding {
    public final TurnPageScrollRecyclerView contentsRecyclerView;
    /**
     * Views of the manual vertical-turn layout are reached through this nested binding, not
     * through fields here.
     */
    public final ViewManualVerticalTurnBinding highlightsManualVerticalTurnLayout;
    /**
     * Always the same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ConstraintLayout parentLayout;
    private final ConstraintLayout rootView;

    private FragmentBookshelfHighlightsBinding(ConstraintLayout constraintLayout, TurnPageScrollRecyclerView contentsRecyclerView, ViewManualVerticalTurnBinding verticalTurnLayout, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.contentsRecyclerView = contentsRecyclerView;
        this.highlightsManualVerticalTurnLayout = verticalTurnLayout;
        this.parentLayout = constraintLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfHighlightsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBookshelfHighlightsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the layout's root is returned. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_highlights, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfHighlightsBinding bind(View view) {
        String message;
        ViewManualVerticalTurnBinding verticalTurnLayout;
        // id is updated before each lookup so the exception can name the first missing view.
        int id = R.id.contents_recycler_view;
        TurnPageScrollRecyclerView contentsRecyclerView = (TurnPageScrollRecyclerView) ViewBindings.findChildViewById(view, id);
        if (contentsRecyclerView != null) {
            id = R.id.highlights_manual_vertical_turn_layout;
            // Fetched as a plain View and turned into a ViewManualVerticalTurnBinding by its own bind, not by
            // a cast.
            View turnLayoutView = ViewBindings.findChildViewById(view, id);
            if (turnLayoutView != null) {
                verticalTurnLayout = ViewManualVerticalTurnBinding.bind(turnLayoutView);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // The bound view must be a ConstraintLayout for this cast. The one cast reference
                // fills both the root and parentLayout.
                return new FragmentBookshelfHighlightsBinding(constraintLayout, contentsRecyclerView, verticalTurnLayout, constraintLayout);
            }
        }
        // Example: if contents_recycler_view is found but highlights_manual_vertical_turn_layout
        // is not, id holds the latter's id and its resource name appears in the message.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
