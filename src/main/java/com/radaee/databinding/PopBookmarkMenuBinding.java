/*
 * Gives typed access to the pop_bookmark_menu layout: a LinearLayout root holding a single
 * TextView field named delete. Both inflate overloads create the tree and end in bind, which
 * requires that view to be present.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.radaee.R;

import common.HasRootView;
import common.ViewFinder;

public final class PopBookmarkMenuBinding implements HasRootView {
    public final TextView delete;
    private final LinearLayout rootView;

    private PopBookmarkMenuBinding(LinearLayout rootView, TextView delete) {
        this.rootView = rootView;
        this.delete = delete;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopBookmarkMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching to viewGroup happens only through addView, so viewGroup must be non-null when
     * attachToParent is true.
     */
    public static PopBookmarkMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pop_bookmark_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * There is only one lookup here, so id never changes. Any failure therefore reports the delete
     * ID.
     */
    public static PopBookmarkMenuBinding bind(View view) {
        int id = R.id.delete;
        TextView delete = (TextView) ViewFinder.findById(view, id);
        if (delete != null) {
            // The cast requires the layout's root element to be a LinearLayout.
            return new PopBookmarkMenuBinding((LinearLayout) view, delete);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
