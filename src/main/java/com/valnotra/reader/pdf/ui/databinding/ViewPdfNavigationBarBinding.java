/*
 * Binds the PDF navigation bar layout, a LinearLayout root holding a seek bar and a static
 * RelativeLayout, to typed fields. inflate inflates the layout and calls bind, which requires both
 * children and throws naming the first one absent.
 */
package com.valnotra.reader.pdf.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.pdf.ui.R;

public final class ViewPdfNavigationBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatSeekBar progressSeekBar;
    public final RelativeLayout staticLayout;
    
    private ViewPdfNavigationBarBinding(LinearLayout rootView, AppCompatSeekBar progressSeekBar, RelativeLayout staticLayout) {
        super();
        this.rootView = rootView;
        this.progressSeekBar = progressSeekBar;
        this.staticLayout = staticLayout;
    }
    
    @NonNull
    public @Override LinearLayout getRoot() {
        return this.rootView;
    }
    
    public @NonNull static ViewPdfNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public @NonNull static ViewPdfNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root afterwards when requested, so parent must be
        // non-null in that case.
        @NonNull View root = inflater.inflate(R.layout.view_pdf_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Checks progress_seek_bar first, so when both views are missing the exception names the seek
     * bar.
     */
    public @NonNull static ViewPdfNavigationBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_seek_bar;
            AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (progressSeekBar == null) {
                break missingId;
            }
            id = R.id.static_layout;
            RelativeLayout staticLayout = ViewBindings.findChildViewById(rootView, id);
            if (staticLayout == null) {
                break missingId;
            }
            // The root is cast only here, after both children are found, so a root that is not a
            // LinearLayout fails at this point.
            return new ViewPdfNavigationBarBinding((LinearLayout) rootView, progressSeekBar, staticLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
