/*
 * Binds the item_add_book layout, whose root ConstraintLayout holds a MaterialCardView cover
 * layout. bind casts the root and looks up that one child, so it needs no labeled block; inflate
 * feeds it the inflated root.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddBookBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final MaterialCardView coverImageLayout;

    private ItemAddBookBinding(
        ConstraintLayout rootView, ConstraintLayout contentLayout,
        MaterialCardView coverImageLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverImageLayout = coverImageLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAddBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAddBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddBookBinding bind(View rootView) {
        // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when the cover view exists.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        final int id = R.id.cover_image_layout;
        MaterialCardView coverImageLayout = ViewBindings.findChildViewById(rootView, id);
        // With only one required view there is nothing to stop early from, so the exception is
        // thrown in place, with cover_image_layout's full resource name.
        if (coverImageLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // contentLayout and the root are the same object, passed twice.
        return new ItemAddBookBinding((ConstraintLayout) rootView, contentLayout, coverImageLayout);
    }
}
