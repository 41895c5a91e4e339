/*
 * Gives typed access to the pop_annot layout: a LinearLayout root holding four ImageButtons,
 * labelled edit, perform, property and remove. Either inflate overload creates the tree and hands
 * it to bind; a caller with an existing tree calls bind directly. bind finds each button by
 * resource ID in a fixed order and returns a binding only if every one is present.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.radaee.R;

import common.HasRootView;
import common.ViewFinder;

public final class PopAnnotBinding implements HasRootView {
    public final ImageButton btnAnnotEdit;
    public final ImageButton btnAnnotPerform;
    public final ImageButton btnAnnotProperty;
    public final ImageButton btnAnnotRemove;
    private final LinearLayout rootView;

    private PopAnnotBinding(LinearLayout rootView, ImageButton btnAnnotEdit, ImageButton btnAnnotPerform, ImageButton btnAnnotProperty, ImageButton btnAnnotRemove) {
        this.rootView = rootView;
        this.btnAnnotEdit = btnAnnotEdit;
        this.btnAnnotPerform = btnAnnotPerform;
        this.btnAnnotProperty = btnAnnotProperty;
        this.btnAnnotRemove = btnAnnotRemove;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopAnnotBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses viewGroup only for layout parameters; attaching is done afterwards with
     * addView. attachToParent true with a null viewGroup fails at that call.
     */
    public static PopAnnotBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pop_annot, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous success, so the first missing button ends the
     * search. To add a button, add its field, constructor argument and a nested lookup before the
     * return.
     */
    public static PopAnnotBinding bind(View view) {
        int id = R.id.btn_annot_edit;
        ImageButton btnAnnotEdit = (ImageButton) ViewFinder.findById(view, id);
        if (btnAnnotEdit != null) {
            id = R.id.btn_annot_perform;
            ImageButton btnAnnotPerform = (ImageButton) ViewFinder.findById(view, id);
            if (btnAnnotPerform != null) {
                id = R.id.btn_annot_property;
                ImageButton btnAnnotProperty = (ImageButton) ViewFinder.findById(view, id);
                if (btnAnnotProperty != null) {
                    id = R.id.btn_annot_remove;
                    ImageButton btnAnnotRemove = (ImageButton) ViewFinder.findById(view, id);
                    if (btnAnnotRemove != null) {
                        // The root must be a LinearLayout or this cast throws.
                        return new PopAnnotBinding((LinearLayout) view, btnAnnotEdit, btnAnnotPerform, btnAnnotProperty, btnAnnotRemove);
                    }
                }
            }
        }
        // If, say, btn_annot_edit and btn_annot_perform are found but btn_annot_property is
        // missing, id equals R.id.btn_annot_property here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
