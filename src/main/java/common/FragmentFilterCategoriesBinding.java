/*
 * Inflates or binds the categories filter layout and holds its root, search view and category
 * list. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * and then hands the root to bind. bind looks up the two children in order and fails on the first
 * one it cannot find.
 */
package common;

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
 * View binding of fragment_filter_categories.xml in the generator's plain form.
 */
public final class FragmentFilterCategoriesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppSearchView searchView;
    public final RecyclerView categoriesRecyclerView;

    private FragmentFilterCategoriesBinding(LinearLayout rootView, AppSearchView searchView, RecyclerView categoriesRecyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.categoriesRecyclerView = categoriesRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFilterCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, so bind receives the
        // LinearLayout and not the parent.
        View root = inflater.inflate(R.layout.fragment_filter_categories, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFilterCategoriesBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the first child that is
        // missing.
        int id = R.id.search_view;
        AppSearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView != null) {
            id = R.id.categories_recycler_view;
            RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecyclerView != null) {
                // A root that is not a LinearLayout throws ClassCastException here.
                return new FragmentFilterCategoriesBinding((LinearLayout) rootView, searchView, categoriesRecyclerView);
            }
        }
        // If search_view is missing, the recycler view is never looked up, and the message names
        // search_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
