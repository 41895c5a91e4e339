/*
 * Gives typed access to the pdf_navigate layout: a RelativeLayout root holding two RDImgView
 * buttons, a bar layout, two TextViews and an RDGridView. Callers get a binding either by
 * inflating a fresh tree with one of the inflate overloads or by passing an existing tree to bind.
 * Every route ends in bind, so a binding exists only when all six child views were found. Callers
 * then read the public final fields rather than searching the tree again.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;
import com.radaee.util.RDGridView;
import com.radaee.util.RDImgView;

import common.HasRootView;
import common.ViewFinder;

public final class PdfNavigateBinding implements HasRootView {
    public final RDImgView btnRefresh;
    public final RDImgView btnUp;
    public final RelativeLayout layBar;
    private final RelativeLayout rootView;
    public final TextView txtFtype;
    public final TextView txtPath;
    public final RDGridView vwGrid;

    private PdfNavigateBinding(RelativeLayout rootView, RDImgView btnRefresh, RDImgView btnUp, RelativeLayout layBar, TextView txtFtype, TextView txtPath, RDGridView vwGrid) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.btnUp = btnUp;
        this.layBar = layBar;
        this.txtFtype = txtFtype;
        this.txtPath = txtPath;
        this.vwGrid = vwGrid;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PdfNavigateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false, viewGroup only supplies layout parameters. The explicit addView is
     * the only step that attaches the tree, and it needs a non-null viewGroup whenever
     * attachToParent is true.
     */
    public static PdfNavigateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.pdf_navigate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing ID. Each found view is cast to
     * its field's declared type, so a view of another class fails with ClassCastException instead
     * of the NullPointerException below.
     */
    public static PdfNavigateBinding bind(View view) {
        int id = R.id.btn_refresh;
        RDImgView btnRefresh = (RDImgView) ViewFinder.findById(view, id);
        if (btnRefresh != null) {
            id = R.id.btn_up;
            RDImgView btnUp = (RDImgView) ViewFinder.findById(view, id);
            if (btnUp != null) {
                id = R.id.lay_bar;
                RelativeLayout layBar = (RelativeLayout) ViewFinder.findById(view, id);
                if (layBar != null) {
                    id = R.id.txt_ftype;
                    TextView txtFtype = (TextView) ViewFinder.findById(view, id);
                    if (txtFtype != null) {
                        id = R.id.txt_path;
                        TextView txtPath = (TextView) ViewFinder.findById(view, id);
                        if (txtPath != null) {
                            id = R.id.vw_grid;
                            RDGridView vwGrid = (RDGridView) ViewFinder.findById(view, id);
                            if (vwGrid != null) {
                                // The root is cast to RelativeLayout, so the layout's top element
                                // must be one.
                                return new PdfNavigateBinding((RelativeLayout) view, btnRefresh, btnUp, layBar, txtFtype, txtPath, vwGrid);
                            }
                        }
                    }
                }
            }
        }
        // If btn_refresh and btn_up are found but lay_bar is not, id still equals R.id.lay_bar
        // here, and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
