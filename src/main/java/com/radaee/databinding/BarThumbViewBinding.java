/*
 * Wraps the bar_thumb_view layout, whose root must be a LinearLayout holding a PDFThumbView with
 * id thumb_view. Both inflate overloads end in bind, which checks for the thumb view and throws if
 * it is absent. Otherwise bind stores the root and the child in final fields, read through
 * thumbView and getRoot.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.radaee.R;
import com.radaee.util.PDFThumbView;

import common.BindingRoot;
import common.ViewLookup;

public final class BarThumbViewBinding implements BindingRoot {
    private final LinearLayout rootView;
    public final PDFThumbView thumbView;

    private BarThumbViewBinding(LinearLayout rootView, PDFThumbView thumbView) {
        this.rootView = rootView;
        this.thumbView = thumbView;
    }

    public static BarThumbViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so viewGroup only supplies layout
     * parameters. When attachToParent is true the root is added by hand, so viewGroup must then be
     * non-null.
     */
    public static BarThumbViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.bar_thumb_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static BarThumbViewBinding bind(View view) {
        int id = R.id.thumb_view;
        PDFThumbView thumbView = (PDFThumbView) ViewLookup.findChildById(view, id);
        if (thumbView != null) {
            return new BarThumbViewBinding((LinearLayout) view, thumbView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // common.BindingRoot
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
