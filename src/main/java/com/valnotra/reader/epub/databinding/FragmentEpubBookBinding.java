/*
 * Gives typed access to the fragment_epub_book layout, whose root view is itself the content
 * FrameLayout, so getRoot and contentLayout return the same view. Both inflate overloads end in
 * bind, which casts the inflated root.
 */
package com.valnotra.reader.epub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.R;

/** View binding of fragment_epub_book: its root is the layout the reader fragment is shown in. */
public final class FragmentEpubBookBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentLayout;

    private FragmentEpubBookBinding(FrameLayout rootView, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpubBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpubBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the inflater build layout params
        // from the parent without adding the view. The view is added below only when the caller
        // asks for it.
        View root = inflater.inflate(R.layout.fragment_epub_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpubBookBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or this cast throws ClassCastException.
        FrameLayout contentLayout = (FrameLayout) rootView;
        return new FragmentEpubBookBinding(contentLayout, contentLayout);
    }
}
