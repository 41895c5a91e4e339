/*
 * Binds the views of the PDF reader fragment layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind, and bind can also wrap a view that was inflated elsewhere. bind looks up each required
 * child by ID and stops at the first one that is absent. It builds the object only when every view
 * is found, with the toolbar wrapped in its own nested binding.
 */
package com.valnotra.reader.pdf.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.pdf.ui.R;
import com.valnotra.reader.pdf.ui.selection.SelectionSquareView;
import com.valnotra.reader.pdf.ui.views.PdfNavigationBar;
import com.valnotra.reader.ui.common.databinding.ViewReaderToolbarBinding;
import com.radaee.reader.PDFGLLayoutView;

public final class FragmentPdfReaderBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView, because bind casts the single root view into both fields.
     */
    public final RelativeLayout containerLayout;
    public final FrameLayout contentsLayout;
    public final FrameLayout highlightsLayout;
    public final PdfNavigationBar navigationBar;
    public final PDFGLLayoutView pdfView;
    public final FrameLayout searchLayout;
    public final SelectionSquareView selectionView;
    public final FrameLayout settingsLayout;
    /**
     * A nested binding for the included toolbar layout; the toolbar's own views are reached
     * through it, not through this class.
     */
    public final ViewReaderToolbarBinding toolbar;
    
    /**
     * Private, so every instance comes from bind after all its views have been found non-null.
     */
    private FragmentPdfReaderBinding(RelativeLayout rootView, RelativeLayout containerLayout, FrameLayout contentsLayout, FrameLayout highlightsLayout, PdfNavigationBar navigationBar, PDFGLLayoutView pdfView, FrameLayout searchLayout, SelectionSquareView selectionView, FrameLayout settingsLayout, ViewReaderToolbarBinding toolbar) {
        super();
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.contentsLayout = contentsLayout;
        this.highlightsLayout = highlightsLayout;
        this.navigationBar = navigationBar;
        this.pdfView = pdfView;
        this.searchLayout = searchLayout;
        this.selectionView = selectionView;
        this.settingsLayout = settingsLayout;
        this.toolbar = toolbar;
    }
    
    @NonNull
    public @Override RelativeLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    public @NonNull static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public @NonNull static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching and adds the view afterwards, so here the parent only
        // supplies layout params; when attachToParent is true, parent must be non-null for
        // addView.
        @NonNull View root = inflater.inflate(R.layout.fragment_pdf_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public @NonNull static FragmentPdfReaderBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any ID is checked.
        RelativeLayout rootView_ = (RelativeLayout) rootView;
        RelativeLayout containerLayout = (RelativeLayout) rootView;
        int id;
        // id always holds the ID under check, so a break leaves it set to the first missing view.
        // For example, if highlights_layout is absent, contents_layout passes, id becomes
        // highlights_layout, and the later views are never looked up.
        missingId: {
            id = R.id.contents_layout;
            FrameLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentsLayout == null) {
                break missingId;
            }
            id = R.id.highlights_layout;
            FrameLayout highlightsLayout = ViewBindings.findChildViewById(rootView, id);
            if (highlightsLayout == null) {
                break missingId;
            }
            id = R.id.navigation_bar;
            PdfNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }
            id = R.id.pdf_view;
            PDFGLLayoutView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            id = R.id.search_layout;
            FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.selection_view;
            SelectionSquareView selectionView = ViewBindings.findChildViewById(rootView, id);
            if (selectionView == null) {
                break missingId;
            }
            id = R.id.settings_layout;
            FrameLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Found as a plain View because it is the root of an included layout; its typed
            // binding is built from it next.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewReaderToolbarBinding binding_toolbar = ViewReaderToolbarBinding.bind(toolbar);
            return new FragmentPdfReaderBinding(rootView_, containerLayout, contentsLayout, highlightsLayout, navigationBar, pdfView, searchLayout, selectionView, settingsLayout, binding_toolbar);
        }
        // Reached only through a break, and it reports the resource name of the missing ID instead
        // of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
