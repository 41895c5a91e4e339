/*
 * Gives typed access to the image-preview layout's root ConstraintLayout, back button and web
 * view. inflate builds the layout and passes it to bind, which looks up each child through
 * ViewFinder.findChildViewById and throws if either comes back null, so both fields are set after
 * construction.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.reflowable.R;

import support.RootViewProvider;
import support.ViewFinder;

/**
 * View binding for the reflowable epub image preview layout.
 */
public final class FragmentEpubReflowablePreviewImageBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    /**
     * The back button.
     */
    public final ImageButton backButton;

    public final WebView imageWebView;

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentEpubReflowablePreviewImageBinding(ConstraintLayout constraintLayout, ImageButton imageButton, WebView webView) {
        this.rootView = constraintLayout;
        this.backButton = imageButton;
        this.imageWebView = webView;
    }

    public static FragmentEpubReflowablePreviewImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentEpubReflowablePreviewImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // Inflates with attachToRoot false so the parent's layout params apply, and adds the view
        // only when z is true; that path needs a non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_epub_reflowable_preview_image, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubReflowablePreviewImageBinding bind(View view) {
        // The back button is looked up first and the web view second; i tracks the id in progress,
        // so if the button is present but the web view is not, the message names image_web_view.
        int i = R.id.back_button;
        // Casting a null result is allowed in Java, so a missing button passes through the cast
        // and reaches the exception below.
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.image_web_view;
            WebView webView = (WebView) ViewFinder.findChildViewById(view, i);
            if (webView != null) {
                // The root is cast to ConstraintLayout unchecked, so only this layout's root may
                // be passed to bind.
                return new FragmentEpubReflowablePreviewImageBinding((ConstraintLayout) view, imageButton, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(i))));
    }
}
