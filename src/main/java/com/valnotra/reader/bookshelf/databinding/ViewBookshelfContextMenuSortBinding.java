/*
 * Exposes the six text views of a LinearLayout menu as typed fields. Both inflate overloads build
 * the layout and delegate to bind. bind looks up author, date, last read, progress, size and title
 * in that order, and constructs the binding only when all six exist. date_text_view and
 * title_text_view use the same ids as the series-sort binding, which is harmless because each bind
 * searches only under its own root.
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

public final class ViewBookshelfContextMenuSortBinding implements ViewBinding {
    /**
     * These references are captured once in the private constructor and never reassigned. bind
     * guarantees each is non-null before constructing.
     */
    public final TextView authorTextView;
    public final TextView dateTextView;
    public final TextView lastReadTextView;
    public final TextView progressTextView;
    private final LinearLayout rootView;
    public final TextView sizeTextView;
    public final TextView titleTextView;

    private ViewBookshelfContextMenuSortBinding(LinearLayout rootView,
      TextView authorTextView, TextView dateTextView, TextView lastReadTextView,
      TextView progressTextView, TextView sizeTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.authorTextView = authorTextView;
        this.dateTextView = dateTextView;
        this.lastReadTextView = lastReadTextView;
        this.progressTextView = progressTextView;
        this.sizeTextView = sizeTextView;
        this.titleTextView = titleTextView;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewBookshelfContextMenuSortBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewBookshelfContextMenuSortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching still applies the parent's layout params when viewGroup is
        // non-null. addView then attaches the root before bind runs, so a bind failure leaves the
        // view attached.
        View root = layoutInflater.inflate(R.layout.view_bookshelf_context_menu_sort, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks stop at the first null, and id still holds that lookup's id for the
     * message. For example, given the series-sort layout as root, author_text_view is missing at
     * once, so the exception names author_text_view even though date_text_view and title_text_view
     * exist there.
     */
    public static ViewBookshelfContextMenuSortBinding bind(View view) {
        int id = R.id.author_text_view;
        TextView authorTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (authorTextView != null) {
            id = R.id.date_text_view;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateTextView != null) {
                id = R.id.last_read_text_view;
                TextView lastReadTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (lastReadTextView != null) {
                    id = R.id.progress_text_view;
                    TextView progressTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (progressTextView != null) {
                        id = R.id.size_text_view;
                        TextView sizeTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (sizeTextView != null) {
                            id = R.id.title_text_view;
                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleTextView != null) {
                                // The six TextView arguments must match the constructor's
                                // parameter order. A swap would compile and silently bind the
                                // wrong views.
                                return new ViewBookshelfContextMenuSortBinding((LinearLayout) view, authorTextView, dateTextView, lastReadTextView, progressTextView, sizeTextView, titleTextView);
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
