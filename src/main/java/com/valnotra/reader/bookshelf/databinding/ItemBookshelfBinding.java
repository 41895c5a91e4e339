/*
 * Binds the item_bookshelf layout: a root ConstraintLayout with a divider, an icon, a menu button,
 * name and view-all text, and an included manual horizontal turn layout held as its own binding.
 * inflate creates the layout, and bind checks each child in turn through common.ViewBindings,
 * building the holder only when all of them are found. Unlike the other bindings in this package
 * with several views, bind here casts the root before any lookup.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import common.ScrollingTextView;
import common.ViewBinding;
import common.ViewBindings;

public final class ItemBookshelfBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ImageView iconImageView;
    /**
     * Typed as the included layout's binding, so its inner views are reached through that
     * binding's fields rather than through this class.
     */
    public final ViewManualHorizontalTurnBinding manualHorizontalTurnLayout;
    public final ImageButton menuImageButton;
    public final ScrollingTextView nameTextView;
    public final TextView viewAllTextView;

    private ItemBookshelfBinding(
        ConstraintLayout rootView, ConstraintLayout contentLayout,
        View dividerView, ImageView iconImageView,
        ViewManualHorizontalTurnBinding manualHorizontalTurnLayout,
        ImageButton menuImageButton, ScrollingTextView nameTextView,
        TextView viewAllTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconImageView = iconImageView;
        this.manualHorizontalTurnLayout = manualHorizontalTurnLayout;
        this.menuImageButton = menuImageButton;
        this.nameTextView = nameTextView;
        this.viewAllTextView = viewAllTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBookshelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent makes addView throw a NullPointerException.
     */
    public static ItemBookshelfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bookshelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBookshelfBinding bind(View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.manual_horizontal_turn_layout;
            View manualHorizontalTurnLayout = ViewBindings.findChildViewById(rootView, id);
            if (manualHorizontalTurnLayout == null) {
                break missingId;
            }
            // Wrapping happens as soon as the included view is found, before menu_image_button and
            // the later views are looked up.
            ViewManualHorizontalTurnBinding binding_manualHorizontalTurnLayout = ViewManualHorizontalTurnBinding.bind(manualHorizontalTurnLayout);

            id = R.id.menu_image_button;
            ImageButton menuImageButton = ViewBindings.findChildViewById(rootView, id);
            if (menuImageButton == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            ScrollingTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.view_all_text_view;
            TextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewAllTextView == null) {
                break missingId;
            }

            // dividerView is stored as a plain View, and the root appears twice, as rootView and
            // as contentLayout.
            return new ItemBookshelfBinding((ConstraintLayout) rootView, contentLayout, dividerView,
                iconImageView, binding_manualHorizontalTurnLayout, menuImageButton, nameTextView, viewAllTextView);
        }
        // For example, with menu_image_button absent, the divider, icon and turn layout lookups
        // pass and id holds R.id.menu_image_button; name_text_view and view_all_text_view are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
