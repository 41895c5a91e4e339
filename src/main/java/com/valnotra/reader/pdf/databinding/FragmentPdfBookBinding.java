/*
 * Binds the fragment_pdf_book layout, whose root view is itself the content frame. Both inflate
 * overloads end in bind, which does the cast that ties the two fields to that one view.
 */
package com.valnotra.reader.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.pdf.R;

/** View binding of fragment_pdf_book: its root is the layout the reader fragment is shown in. */
public final class FragmentPdfBookBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentLayout;

    private FragmentPdfBookBinding(FrameLayout rootView, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the root is added to the parent here instead, so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_pdf_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfBookBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException; rootView and
        // contentLayout end up as the same object.
        FrameLayout contentLayout = (FrameLayout) rootView;
        return new FragmentPdfBookBinding(contentLayout, contentLayout);
    }
}
