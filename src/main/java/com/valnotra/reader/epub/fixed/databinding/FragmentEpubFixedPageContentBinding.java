/*
 * Binds the fixed-layout page content layout by finding the progress overlay and the view pager by
 * id and keeping them with the root. Both inflate methods end in bind. bind throws as soon as a
 * required child is missing, so no partly bound object is ever returned.
 */
package com.valnotra.reader.epub.fixed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.epub.core.EpubViewPager;
import com.valnotra.reader.epub.fixed.R;

import o.OverlayProgressBinding;

public final class FragmentEpubFixedPageContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OverlayProgressBinding overlayProgressLayout;
    public final EpubViewPager viewPager;

    private FragmentEpubFixedPageContentBinding(ConstraintLayout constraintLayout, OverlayProgressBinding progressOverlay, EpubViewPager viewPager) {
        this.rootView = constraintLayout;
        this.overlayProgressLayout = progressOverlay;
        this.viewPager = viewPager;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEpubFixedPageContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentEpubFixedPageContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching. When z is true it is added to viewGroup below,
        // so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_epub_fixed_page_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubFixedPageContentBinding bind(View view) {
        int i = R.id.overlay_progress_layout;
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            // The overlay child gets its own binding, built from the view found for it.
            OverlayProgressBinding progressOverlay = OverlayProgressBinding.bind(findViewById);
            int i2 = R.id.view_pager;
            EpubViewPager viewPager = (EpubViewPager) ViewBindings.findChildViewById(view, i2);
            if (viewPager != null) {
                return new FragmentEpubFixedPageContentBinding((ConstraintLayout) view, progressOverlay, viewPager);
            }
            // Example: the overlay is found but the view pager is missing, so i becomes the view
            // pager id and the exception names that resource. If the overlay itself is missing, i
            // still holds the overlay id.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
