/*
 * Binds the views of the fragment_bookshelf_search_books layout into one object, so a screen can
 * reach its list, refresh layout, buttons, search and sort widgets and toolbar without repeated
 * lookups. The inflate overloads create the layout and hand its root to bind. bind looks up each
 * required child in a fixed order and builds the holder only when all of them are found. The
 * manual vertical turn layout and the toolbar are wrapped in their own binding types. A missing
 * child ends bind with a NullPointerException naming that resource, and a root that is not a
 * ConstraintLayout ends it with a ClassCastException.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.TurnPageScrollRecyclerView;
import app.AppSearchView;

public final class FragmentBookshelfSearchBooksBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TurnPageScrollRecyclerView booksRecyclerView;
    public final SwipeRefreshLayout booksRefreshLayout;
    public final LinearLayout bottomButtonsLayout;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView emptyListTextView;
    public final ConstraintLayout parentLayout;
    /**
     * Typed as the included layout's binding rather than a raw View, so the included layout's
     * children are reached through that binding's fields.
     */
    public final ViewManualVerticalTurnBinding searchBooksManualVerticalTurnLayout;
    public final LinearLayout searchLayout;
    public final AppSearchView searchView;
    public final TextView sortTextView;
    public final ViewBookshelfAllBooksToolbarBinding toolbar;

    private FragmentBookshelfSearchBooksBinding(
        ConstraintLayout rootView, TurnPageScrollRecyclerView booksRecyclerView,
        SwipeRefreshLayout booksRefreshLayout, LinearLayout bottomButtonsLayout,
        Button cancelButton, Button confirmButton,
        TextView emptyListTextView, ConstraintLayout parentLayout,
        ViewManualVerticalTurnBinding searchBooksManualVerticalTurnLayout,
        LinearLayout searchLayout, AppSearchView searchView,
        TextView sortTextView, ViewBookshelfAllBooksToolbarBinding toolbar) {
        this.rootView = rootView;
        this.booksRecyclerView = booksRecyclerView;
        this.booksRefreshLayout = booksRefreshLayout;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.emptyListTextView = emptyListTextView;
        this.parentLayout = parentLayout;
        this.searchBooksManualVerticalTurnLayout = searchBooksManualVerticalTurnLayout;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.sortTextView = sortTextView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes, and the caller must
     * attach the returned root itself.
     */
    public static FragmentBookshelfSearchBooksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookshelfSearchBooksBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                              boolean attachToParent) {
        // Passing false keeps the inflater's return value the layout root rather than the parent,
        // so bind gets the view it expects; the parent still supplies layout params, and attaching
        // is done by addView below.
        View root = inflater.inflate(R.layout.fragment_bookshelf_search_books, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookshelfSearchBooksBinding bind(View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // A break out of this labeled block skips the return and lands on the exception code after
        // the block.
        missingId: {
            id = R.id.books_recycler_view;
            TurnPageScrollRecyclerView booksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (booksRecyclerView == null) {
                break missingId;
            }

            id = R.id.books_refresh_layout;
            SwipeRefreshLayout booksRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (booksRefreshLayout == null) {
                break missingId;
            }

            id = R.id.bottom_buttons_layout;
            LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsLayout == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.empty_list_text_view;
            TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyListTextView == null) {
                break missingId;
            }

            // parentLayout is the root itself, cast rather than searched for, so it is the same
            // object getRoot returns; a root that is not a ConstraintLayout throws
            // ClassCastException here, but only after the first six lookups have passed.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.search_books_manual_vertical_turn_layout;
            View searchBooksManualVerticalTurnLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchBooksManualVerticalTurnLayout == null) {
                break missingId;
            }
            // Wraps the included view in its own binding before search_layout and the later views
            // are looked up.
            ViewManualVerticalTurnBinding binding_searchBooksManualVerticalTurnLayout = ViewManualVerticalTurnBinding.bind(searchBooksManualVerticalTurnLayout);

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_view;
            AppSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.sort_text_view;
            TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
            if (sortTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewBookshelfAllBooksToolbarBinding binding_toolbar = ViewBookshelfAllBooksToolbarBinding.bind(toolbar);

            return new FragmentBookshelfSearchBooksBinding((ConstraintLayout) rootView, booksRecyclerView,
                booksRefreshLayout, bottomButtonsLayout, cancelButton, confirmButton, emptyListTextView,
                parentLayout, binding_searchBooksManualVerticalTurnLayout, searchLayout, searchView, sortTextView,
                binding_toolbar);
        }
        // For example, if only sort_text_view is absent, every earlier lookup passes and id holds
        // R.id.sort_text_view; getResourceName turns that into the full package:type/entry name
        // that ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
