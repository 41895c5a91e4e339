/*
 * Builds a typed handle on the pdf_nav layout: a LinearLayout root holding a PDFGridView and an
 * EditText for the path. Both inflate overloads create the view tree and pass it to bind, which
 * looks up the two children by resource ID and either returns a complete binding or throws.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.radaee.R;
import com.radaee.util.PDFGridView;

import common.HasRootView;
import common.ViewFinder;

public final class PdfNavBinding implements HasRootView {
    private final LinearLayout rootView;
    public final PDFGridView pdfNav;
    public final EditText txtPath;

    private PdfNavBinding(LinearLayout rootView, PDFGridView pdfNav, EditText txtPath) {
        this.rootView = rootView;
        this.pdfNav = pdfNav;
        this.txtPath = txtPath;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static PdfNavBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that viewGroup can still supply layout
     * parameters, then added by hand. Passing attachToParent true therefore needs a non-null
     * viewGroup.
     */
    public static PdfNavBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pdf_nav, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static PdfNavBinding bind(View view) {
        int id = R.id.pdf_nav;
        PDFGridView pdfNav = (PDFGridView) ViewFinder.findById(view, id);
        if (pdfNav != null) {
            id = R.id.txt_path;
            EditText txtPath = (EditText) ViewFinder.findById(view, id);
            if (txtPath != null) {
                return new PdfNavBinding((LinearLayout) view, pdfNav, txtPath);
            }
        }
        // id still holds the last ID looked up, so the message names the first view that was not
        // found. For example, if pdf_nav is present but txt_path is not, the message names
        // txt_path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
