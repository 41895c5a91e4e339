/*
 * Gives typed access to a LinearLayout menu of five text views. Both inflate forms funnel into
 * bind, which resolves the views in a fixed order and rejects a layout missing any of them. The
 * binding keeps no state beyond the view references captured once at construction.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookshelfContextMenuBooksListBinding implements ViewBinding {
    /**
     * Final fields are set once by the private constructor. Since bind is its only caller and
     * checks each view first, none of these is ever null on a returned binding.
     */
    public final TextView allListTextView;
    public final TextView completedListTextView;
    public final TextView downloadedListTextView;
    public final TextView favoritesListTextView;
    public final TextView plannedListTextView;
    private final LinearLayout rootView;

    private ViewBookshelfContextMenuBooksListBinding(LinearLayout rootView,
      TextView allListTextView, TextView completedListTextView, TextView downloadedListTextView,
      TextView favoritesListTextView, TextView plannedListTextView) {
        this.rootView = rootView;
        this.allListTextView = allListTextView;
        this.completedListTextView = completedListTextView;
        this.downloadedListTextView = downloadedListTextView;
        this.favoritesListTextView = favoritesListTextView;
        this.plannedListTextView = plannedListTextView;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflate(layoutInflater, null, false): there is no parent for layout params,
     * and nothing is attached.
     */
    public static ViewBookshelfContextMenuBooksListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewBookshelfContextMenuBooksListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done explicitly below. Passing
        // attachToParent true with a null viewGroup would therefore reach addView on null.
        View root = layoutInflater.inflate(R.layout.view_bookshelf_context_menu_books_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress, which is what lets the exception below name the missing
     * child. For example, if all_list_text_view and completed_list_text_view are present but
     * downloaded_list_text_view is absent, id equals downloaded_list_text_view when the nested
     * checks fall through. favorites_list_text_view and planned_list_text_view are never searched.
     */
    public static ViewBookshelfContextMenuBooksListBinding bind(View view) {
        int id = R.id.all_list_text_view;
        TextView allListTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (allListTextView != null) {
            id = R.id.completed_list_text_view;
            TextView completedListTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (completedListTextView != null) {
                id = R.id.downloaded_list_text_view;
                TextView downloadedListTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (downloadedListTextView != null) {
                    id = R.id.favorites_list_text_view;
                    TextView favoritesListTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (favoritesListTextView != null) {
                        id = R.id.planned_list_text_view;
                        TextView plannedListTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (plannedListTextView != null) {
                            // The unchecked cast means a non-LinearLayout root fails with
                            // ClassCastException, not the missing-view exception, and only after
                            // all five lookups succeed.
                            return new ViewBookshelfContextMenuBooksListBinding((LinearLayout) view, allListTextView, completedListTextView, downloadedListTextView, favoritesListTextView, plannedListTextView);
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
