/*
 * Inflates or binds the overlay progress layout, exposing only its FrameLayout root with no child
 * views looked up. inflate follows the same path as the other bindings: it inflates detached, adds
 * the view to parent when attachToParent is true, then calls bind.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;

public final class ViewOverlayProgressBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewOverlayProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewOverlayProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverlayProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_overlay_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverlayProgressBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here by an explicit
        // check whose message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewOverlayProgressBinding((FrameLayout) rootView);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
