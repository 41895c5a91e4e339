/*
 * Binds the item_book layout: author and title text, cover image views and their card, download
 * and info icons, a circular progress indicator with a frame layout, and a selection check box.
 * inflate creates the layout, and bind looks up each child in turn through common.ViewBindings,
 * building the holder only after every lookup returns non-null. The root doubles as contentLayout.
 * A missing child ends bind with a NullPointerException naming its resource, and a root that is
 * not a ConstraintLayout ends it with a ClassCastException.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import common.ScrollingTextView;
import common.ViewBinding;
import common.ViewBindings;

/**
 * Implements common.ViewBinding rather than the androidx.viewbinding.ViewBinding used by the
 * search, series and add bindings, so getRoot overrides that interface.
 */
public final class ItemBookBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ScrollingTextView authorTextView;
    /**
     * Same object as the root; bind casts it rather than looking it up.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView coverGradientImageView;
    public final MaterialCardView coverImageLayout;
    public final ImageView coverImageView;
    public final ImageView downloadIconImageView;
    public final ImageView infoIconImageView;
    public final CircularProgressIndicator progressIndicator;
    public final FrameLayout progressLayout;
    public final CheckBox selectCheckBox;
    public final ScrollingTextView titleTextView;

    private ItemBookBinding(
        ConstraintLayout rootView, ScrollingTextView authorTextView,
        ConstraintLayout contentLayout, ImageView coverGradientImageView,
        MaterialCardView coverImageLayout, ImageView coverImageView,
        ImageView downloadIconImageView, ImageView infoIconImageView,
        CircularProgressIndicator progressIndicator,
        FrameLayout progressLayout, CheckBox selectCheckBox,
        ScrollingTextView titleTextView) {
        this.rootView = rootView;
        this.authorTextView = authorTextView;
        this.contentLayout = contentLayout;
        this.coverGradientImageView = coverGradientImageView;
        this.coverImageLayout = coverImageLayout;
        this.coverImageView = coverImageView;
        this.downloadIconImageView = downloadIconImageView;
        this.infoIconImageView = infoIconImageView;
        this.progressIndicator = progressIndicator;
        this.progressLayout = progressLayout;
        this.selectCheckBox = selectCheckBox;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater apply the root's layout parameters even though
     * attaching is left to addView.
     */
    public static ItemBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ten children in the same order as the fields and constructs the binding only when
     * all of them are non-null.
     */
    public static ItemBookBinding bind(View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.author_text_view;
            ScrollingTextView authorTextView = ViewBindings.findChildViewById(rootView, id);
            if (authorTextView == null) {
                break missingId;
            }

            // The cast comes after author_text_view is found, so a missing author view is reported
            // before a wrong root type; the remaining nine lookups run only if the cast succeeds.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.cover_gradient_image_view;
            ImageView coverGradientImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverGradientImageView == null) {
                break missingId;
            }

            id = R.id.cover_image_layout;
            MaterialCardView coverImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverImageLayout == null) {
                break missingId;
            }

            id = R.id.cover_image_view;
            ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.download_icon_image_view;
            ImageView downloadIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (downloadIconImageView == null) {
                break missingId;
            }

            id = R.id.info_icon_image_view;
            ImageView infoIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoIconImageView == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.select_check_box;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            ScrollingTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // All ten lookups passed; the root is passed twice, once as rootView and once as
            // contentLayout.
            return new ItemBookBinding((ConstraintLayout) rootView, authorTextView, contentLayout,
                coverGradientImageView, coverImageLayout, coverImageView, downloadIconImageView,
                infoIconImageView, progressIndicator, progressLayout, selectCheckBox, titleTextView);
        }
        // For example, if cover_image_view is missing, the first three lookups pass, id holds
        // R.id.cover_image_view and the message names it; later views such as title_text_view are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
