package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import o.ContentsRecyclerView;
import o.VerticalTurnLayout;
import o.ViewBinding;
import o.ViewFinder;

/**
 * Binding for the highlights layout. parentLayout and getRoot() return the same ConstraintLayout
 * object, and there is no separate lookup for it.
 */
public final class FragmentBookshelfHighlightsBinding implements ViewBinding {
    public final ContentsRecyclerView contentsRecyclerView;
    public final VerticalTurnLayout highlightsManualVerticalTurnLayout;
    public final ConstraintLayout parentLayout;
    private final ConstraintLayout rootView;

    private FragmentBookshelfHighlightsBinding(ConstraintLayout constraintLayout, ContentsRecyclerView contentsRecyclerView, VerticalTurnLayout verticalTurnLayout, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.contentsRecyclerView = contentsRecyclerView;
        this.highlightsManualVerticalTurnLayout = verticalTurnLayout;
        this.parentLayout = constraintLayout2;
    }

    @Override // o.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfHighlightsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBookshelfHighlightsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_highlights, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfHighlightsBinding bind(View view) {
        String message;
        VerticalTurnLayout verticalTurnLayout;
        int id = R.id.contents_recycler_view;
        ContentsRecyclerView contentsRecyclerView = (ContentsRecyclerView) ViewFinder.findChildViewById(view, id);
        if (contentsRecyclerView != null) {
            id = R.id.highlights_manual_vertical_turn_layout;
            // Fetched as a plain View and turned into a VerticalTurnLayout by its own bind, not by
            // a cast.
            View turnLayoutView = ViewFinder.findChildViewById(view, id);
            if (turnLayoutView != null) {
                verticalTurnLayout = VerticalTurnLayout.bind(turnLayoutView);
                // The root fills both the root and parentLayout arguments. A root that is not a
                // ConstraintLayout fails here with a ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new FragmentBookshelfHighlightsBinding(constraintLayout, contentsRecyclerView, verticalTurnLayout, constraintLayout);
            }
        }
        // id still names the first view whose lookup came back null.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
