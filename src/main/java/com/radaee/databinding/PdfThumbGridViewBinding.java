/*
 * Binds the pdf_thumb_grid_view layout, whose root is itself a PDFThumbView. No child lookup is
 * done; the same view object is exposed both as the root and as thumbView.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radaee.R;
import com.radaee.util.PDFThumbView;

import common.HasRootView;

public final class PdfThumbGridViewBinding implements HasRootView {
    private final PDFThumbView rootView;
    public final PDFThumbView thumbView;

    private PdfThumbGridViewBinding(PDFThumbView rootView, PDFThumbView thumbView) {
        this.rootView = rootView;
        this.thumbView = thumbView;
    }

    @Override
    public final PDFThumbView getRoot() {
        return this.rootView;
    }

    public static PdfThumbGridViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null unless attachToParent is true, because the explicit addView needs a
     * parent.
     */
    public static PdfThumbGridViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pdf_thumb_grid_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Only a null view is rejected here. A non-null view that is not a PDFThumbView fails at the
     * cast with ClassCastException.
     */
    public static PdfThumbGridViewBinding bind(View view) {
        if (view != null) {
            // The root view is itself the thumbnail view
            PDFThumbView thumbView = (PDFThumbView) view;
            return new PdfThumbGridViewBinding(thumbView, thumbView);
        }
        throw new NullPointerException("rootView");
    }
}
