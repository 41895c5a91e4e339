/*
 * Holds typed references to the reflowable scroll-content layout: its root ConstraintLayout, the
 * progress overlay and the vertical scroll view. inflate creates the layout and calls bind, which
 * finds each required child by id and throws on the first one missing. Unlike the page-content
 * binding, the overlay is looked up before the scroll view.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.core.EpubVerticalScrollView;
import com.valnotra.reader.epub.reflowable.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import o.OverlayProgressBinding;

/**
 * View binding for the reflowable epub scroll content layout.
 */
public final class FragmentEpubReflowableScrollContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final OverlayProgressBinding overlayProgressLayout;

    public final EpubVerticalScrollView verticalScrollView;

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentEpubReflowableScrollContentBinding(ConstraintLayout constraintLayout, OverlayProgressBinding progressOverlay, EpubVerticalScrollView epubVerticalScrollView) {
        this.rootView = constraintLayout;
        this.overlayProgressLayout = progressOverlay;
        this.verticalScrollView = epubVerticalScrollView;
    }

    public static FragmentEpubReflowableScrollContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentEpubReflowableScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // Inflates with attachToRoot false and adds the view only when z is true, which requires a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_epub_reflowable_scroll_content, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubReflowableScrollContentBinding bind(View view) {
        // i tracks the id being looked up; with the overlay missing, the message names
        // overlay_progress_layout and the scroll view is never checked.
        int i = R.id.overlay_progress_layout;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // The overlay binding is created before the scroll view is checked, so a missing
            // scroll view still throws after the overlay has been bound.
            OverlayProgressBinding fromView = OverlayProgressBinding.bind(findChildViewById);
            i = R.id.vertical_scroll_view;
            EpubVerticalScrollView epubVerticalScrollView = (EpubVerticalScrollView) ViewBindings.findChildViewById(view, i);
            if (epubVerticalScrollView != null) {
                // The root is cast to ConstraintLayout unchecked, so bind must be given this
                // layout's root.
                return new FragmentEpubReflowableScrollContentBinding((ConstraintLayout) view, fromView, epubVerticalScrollView);
            }
        }
        // getResourceName converts the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(i))));
    }
}
