/*
 * Binds the item_add_series layout: a RelativeLayout root holding one ImageButton. inflate creates
 * the layout, and bind finds the button, throwing a NullPointerException with its resource name
 * when it is absent.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddSeriesBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageButton addSeriesButton;

    private ItemAddSeriesBinding(RelativeLayout rootView, ImageButton addSeriesButton) {
        this.rootView = rootView;
        this.addSeriesButton = addSeriesButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemAddSeriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAddSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind always receives the inflated RelativeLayout root, because the inflater is told not
        // to attach.
        View root = inflater.inflate(R.layout.item_add_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddSeriesBinding bind(View rootView) {
        final int id = R.id.add_series_button;
        ImageButton addSeriesButton = ViewBindings.findChildViewById(rootView, id);
        if (addSeriesButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only here, after the button is found, so a missing button is reported
        // before a root of the wrong type throws ClassCastException.
        return new ItemAddSeriesBinding((RelativeLayout) rootView, addSeriesButton);
    }
}
