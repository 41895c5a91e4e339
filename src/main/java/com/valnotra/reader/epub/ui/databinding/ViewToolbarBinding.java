/*
 * Binds the toolbar layout whose root element is itself a MaterialToolbar, so the binding holds
 * only that root and getRoot returns it typed. Inflation goes through the same detached-inflate,
 * optional addView, then bind path.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ViewToolbarBinding {
    @NonNull
    private final MaterialToolbar rootView;

    private ViewToolbarBinding(@NonNull MaterialToolbar rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root passed in, or the layout's top element, is not a
        // MaterialToolbar.
        return new ViewToolbarBinding((MaterialToolbar) rootView);
    }

    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }
}
