/*
 * Holds typed references to the views of the reflowable page-content layout: the root
 * ConstraintLayout, the horizontal scroll view and the progress overlay. inflate builds the layout
 * and hands it to bind, which looks up each required child by id and throws if any is absent, so a
 * returned binding holds no null view.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.core.EpubHorizontalScrollView;
import com.valnotra.reader.epub.reflowable.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import o.OverlayProgressBinding;

/**
 * View binding for the reflowable epub page content layout.
 */
public final class FragmentEpubReflowablePageContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EpubHorizontalScrollView horizontalScrollView;

    public final OverlayProgressBinding overlayProgressLayout;

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentEpubReflowablePageContentBinding(ConstraintLayout constraintLayout, EpubHorizontalScrollView epubHorizontalScrollView, OverlayProgressBinding progressOverlay) {
        this.rootView = constraintLayout;
        this.horizontalScrollView = epubHorizontalScrollView;
        this.overlayProgressLayout = progressOverlay;
    }

    public static FragmentEpubReflowablePageContentBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the parent's layout params apply, then adds the
     * view itself when z is true, which requires a non-null parent.
     */
    public static FragmentEpubReflowablePageContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.fragment_epub_reflowable_page_content, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubReflowablePageContentBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception names the first
        // missing view; for example, if the scroll view is found but the overlay is not, the
        // message names overlay_progress_layout.
        int i = R.id.horizontal_scroll_view;
        EpubHorizontalScrollView epubHorizontalScrollView = (EpubHorizontalScrollView) ViewBindings.findChildViewById(view, i);
        if (epubHorizontalScrollView != null) {
            i = R.id.overlay_progress_layout;
            // Found as a plain View and wrapped by OverlayProgressBinding.bind, so its concrete type
            // is not checked.
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                // The root is cast to ConstraintLayout without a check, so bind must receive the
                // root of this layout.
                return new FragmentEpubReflowablePageContentBinding((ConstraintLayout) view, epubHorizontalScrollView, OverlayProgressBinding.bind(findChildViewById));
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(i))));
    }
}
