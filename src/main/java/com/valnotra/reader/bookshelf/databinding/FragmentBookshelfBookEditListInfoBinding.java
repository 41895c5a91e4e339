/*
 * Binds the book-edit list-info layout, whose ConstraintLayout root holds an add-new text view, a
 * divider, a recycler view of items and an AppSearchView. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind resolves the four children by id in a fixed order
 * and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.bookshelf.R;

import app.AppSearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfBookEditListInfoBinding implements ViewBinding {
    public final TextView addNewTextView;
    public final View dividerView;
    public final RecyclerView itemsRecyclerView;
    private final ConstraintLayout rootView;
    public final AppSearchView searchView;

    /**
     * The two View-typed arguments are distinct in class, so the order here is checked by the
     * compiler except for dividerView, which accepts any view.
     */
    private FragmentBookshelfBookEditListInfoBinding(ConstraintLayout constraintLayout, TextView textView, View view, RecyclerView recyclerView, AppSearchView searchView) {
        this.rootView = constraintLayout;
        this.addNewTextView = textView;
        this.dividerView = view;
        this.itemsRecyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfBookEditListInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBookshelfBookEditListInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the layout's root, not viewGroup, is returned. viewGroup must be
        // non-null when attachToParent is true, because addView is then called on it.
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_book_edit_list_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfBookEditListInfoBinding bind(View view) {
        String message;
        // id is reassigned before each lookup so the exception below can name whichever view was
        // missing.
        int id = R.id.add_new_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.divider_view;
            // Kept as a plain View with no cast, so the divider may be any view class.
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = R.id.items_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.search_view;
                    AppSearchView searchView = (AppSearchView) ViewBindings.findChildViewById(view, id);
                    if (searchView != null) {
                        // The bound view itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentBookshelfBookEditListInfoBinding((ConstraintLayout) view, textView, dividerView, recyclerView, searchView);
                    }
                }
            }
        }
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
