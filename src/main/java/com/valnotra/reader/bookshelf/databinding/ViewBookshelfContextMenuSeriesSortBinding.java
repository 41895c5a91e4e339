/*
 * Binds a two-entry LinearLayout menu of date and title text views. inflate creates the layout and
 * delegates to bind, which resolves date_text_view then title_text_view and throws naming
 * whichever is first missing. The same two ids also appear in the sort-menu binding, but lookups
 * are scoped to the view given to bind.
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

public final class ViewBookshelfContextMenuSeriesSortBinding implements ViewBinding {
    public final TextView dateTextView;
    private final LinearLayout rootView;
    public final TextView titleTextView;

    private ViewBookshelfContextMenuSeriesSortBinding(LinearLayout rootView,
       TextView dateTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.titleTextView = titleTextView;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewBookshelfContextMenuSeriesSortBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach false, the root is neither attached nor given parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ViewBookshelfContextMenuSeriesSortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_bookshelf_context_menu_series_sort, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewBookshelfContextMenuSeriesSortBinding bind(View view) {
        // If date_text_view is found but title_text_view is not, id has already been reassigned,
        // so the exception names title_text_view. If date_text_view is absent, the title lookup
        // never runs.
        int id = R.id.date_text_view;
        TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateTextView != null) {
            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView != null) {
                // The root cast happens only after both children are found. A root of another type
                // throws ClassCastException at this point.
                return new ViewBookshelfContextMenuSeriesSortBinding((LinearLayout) view, dateTextView, titleTextView);
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
