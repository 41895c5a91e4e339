/*
 * Gives typed access to the pdf_recent layout: a RelativeLayout root holding a clear button, a
 * TextView for the no-recent message and an RDRecentView. Inflating and binding an existing tree
 * both end in bind, which checks that all three children exist before building the object.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;
import com.radaee.util.RDImgView;
import com.radaee.util.RDRecentView;

import common.HasRootView;
import common.ViewFinder;

public final class PdfRecentBinding implements HasRootView {
    public final RDImgView btnClear;
    private final RelativeLayout rootView;
    public final TextView txtNoRecent;
    public final RDRecentView vwRecent;

    private PdfRecentBinding(RelativeLayout rootView, RDImgView btnClear, TextView txtNoRecent, RDRecentView vwRecent) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.txtNoRecent = txtNoRecent;
        this.vwRecent = vwRecent;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PdfRecentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout parameters during inflation but receives the view only through
     * addView. It must be non-null when attachToParent is true.
     */
    public static PdfRecentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pdf_recent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static PdfRecentBinding bind(View view) {
        int id = R.id.btn_clear;
        RDImgView btnClear = (RDImgView) ViewFinder.findById(view, id);
        if (btnClear != null) {
            id = R.id.txt_no_recent;
            TextView txtNoRecent = (TextView) ViewFinder.findById(view, id);
            if (txtNoRecent != null) {
                id = R.id.vw_recent;
                RDRecentView vwRecent = (RDRecentView) ViewFinder.findById(view, id);
                if (vwRecent != null) {
                    // Reached only after all three lookups succeed. The root must be a
                    // RelativeLayout for the cast to pass.
                    return new PdfRecentBinding((RelativeLayout) view, btnClear, txtNoRecent, vwRecent);
                }
            }
        }
        // Because the checks stop at the first null, id here is the ID of the first missing child,
        // and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
