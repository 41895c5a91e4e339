/*
 * Holds typed references to the search filter layout's root LinearLayout, its AppSearchView input
 * and its RecyclerView. inflate builds the layout and hands the root to bind. bind looks up both
 * children by ID and throws if either is absent, so an instance exists only with every view found.
 */
package com.valnotra.reader.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.android.reader.R;

import app.AppSearchView;

/**
 * View binding of fragment_search_filter.xml in the generator's plain form.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppSearchView searchInput;
    public final RecyclerView recyclerView;

    private FragmentSearchFilterBinding(LinearLayout rootView, AppSearchView searchInput, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done by
        // hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout, so a layout whose root is another type fails with
     * ClassCastException even when both children exist.
     */
    public static FragmentSearchFilterBinding bind(View rootView) {
        int id = R.id.search_input;
        AppSearchView searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentSearchFilterBinding((LinearLayout) rootView, searchInput, recyclerView);
            }
        }
        // id holds the last ID tried, so the message names the first missing view: with
        // search_input found but recycler_view absent, it names recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
