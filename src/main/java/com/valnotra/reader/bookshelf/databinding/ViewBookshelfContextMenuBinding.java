/*
 * Holds typed references to the three text views of a LinearLayout menu. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind a view they already inflated. Both
 * paths end in bind, which resolves add, delete and update in that order and throws if one is
 * missing.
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

public final class ViewBookshelfContextMenuBinding implements ViewBinding {
    public final TextView addTextView;
    public final TextView deleteTextView;
    private final LinearLayout rootView;
    public final TextView updateTextView;

    private ViewBookshelfContextMenuBinding(LinearLayout rootView,
                                            TextView addTextView, TextView deleteTextView, TextView updateTextView) {
        this.rootView = rootView;
        this.addTextView = addTextView;
        this.deleteTextView = deleteTextView;
        this.updateTextView = updateTextView;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewBookshelfContextMenuBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and attachToParent false, so the addView branch is skipped and the
        // root gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ViewBookshelfContextMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_bookshelf_context_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id before it searches, so when a search returns null, id still names
     * that child. For example, if add_text_view and delete_text_view are found but
     * update_text_view is not, the exception names update_text_view. No later lookups run once one
     * fails.
     */
    public static ViewBookshelfContextMenuBinding bind(View view) {
        int id = R.id.add_text_view;
        TextView addTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (addTextView != null) {
            id = R.id.delete_text_view;
            TextView deleteTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (deleteTextView != null) {
                id = R.id.update_text_view;
                TextView updateTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (updateTextView != null) {
                    // The root is cast without a check. A root that is not a LinearLayout throws
                    // ClassCastException only after all three children were found.
                    return new ViewBookshelfContextMenuBinding((LinearLayout) view, addTextView, deleteTextView, updateTextView);
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
