/*
 * Gives typed access to the pdf_pages layout: a RelativeLayout root with a top bar, back and OK
 * image buttons, and a PDFPageGridView. The inflate overloads build the tree and then use bind,
 * the same path a caller takes with a tree it already holds. bind returns a binding only when all
 * four child views are found.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.radaee.R;
import com.radaee.util.PDFPageGridView;

import common.HasRootView;
import common.ViewFinder;

public final class PdfPagesBinding implements HasRootView {
    public final RelativeLayout barTop;
    public final ImageView btnBack;
    public final ImageView btnOk;
    private final RelativeLayout rootView;
    public final PDFPageGridView vwPages;

    private PdfPagesBinding(RelativeLayout rootView, RelativeLayout barTop, ImageView btnBack, ImageView btnOk, PDFPageGridView vwPages) {
        this.rootView = rootView;
        this.barTop = barTop;
        this.btnBack = btnBack;
        this.btnOk = btnOk;
        this.vwPages = vwPages;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PdfPagesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The tree is added to viewGroup only after inflation, and only when attachToParent is true.
     * In that case viewGroup must not be null.
     */
    public static PdfPagesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pdf_pages, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static PdfPagesBinding bind(View view) {
        int id = R.id.bar_top;
        RelativeLayout barTop = (RelativeLayout) ViewFinder.findById(view, id);
        if (barTop != null) {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewFinder.findById(view, id);
            if (btnBack != null) {
                id = R.id.btn_ok;
                ImageView btnOk = (ImageView) ViewFinder.findById(view, id);
                if (btnOk != null) {
                    id = R.id.vw_pages;
                    PDFPageGridView vwPages = (PDFPageGridView) ViewFinder.findById(view, id);
                    if (vwPages != null) {
                        // The cast requires the layout's top element to be a RelativeLayout.
                        return new PdfPagesBinding((RelativeLayout) view, barTop, btnBack, btnOk, vwPages);
                    }
                }
            }
        }
        // The message names the ID whose lookup failed. For example, with bar_top and btn_back
        // found and btn_ok missing, id equals R.id.btn_ok at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
