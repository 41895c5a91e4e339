/*
 * Gives typed access to the no-books layout, a LinearLayout root holding detail and welcome label
 * text views plus libraries, store and upload buttons. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind checks five ids in order and builds the binding only
 * if all are found. The root doubles as parentLayout.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfNoBooksBinding implements ViewBinding {
    public final TextView detailLabelTextView;
    public final Button librariesButton;
    /**
     * The same object as rootView, because bind passes the one cast root for both.
     */
    public final LinearLayout parentLayout;
    private final LinearLayout rootView;
    public final Button storeButton;
    public final Button uploadButton;
    public final TextView welcomeLabelTextView;

    /**
     * The three Button arguments come as libraries, store, upload, and the two TextViews as
     * detail, welcome. Swapping same-typed arguments in bind would compile but wire the wrong
     * views.
     */
    private FragmentBookshelfNoBooksBinding(LinearLayout linearLayout, TextView textView, Button button, LinearLayout linearLayout2, Button button2, Button button3, TextView textView2) {
        this.rootView = linearLayout;
        this.detailLabelTextView = textView;
        this.librariesButton = button;
        this.parentLayout = linearLayout2;
        this.storeButton = button2;
        this.uploadButton = button3;
        this.welcomeLabelTextView = textView2;
    }

    @Override // o.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfNoBooksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBookshelfNoBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned. It is added to viewGroup only
        // when attachToParent is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_no_books, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfNoBooksBinding bind(View view) {
        String message;
        // id keeps the id of the lookup in progress, so the exception below names the first view
        // not found.
        int id = R.id.detail_label_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.libraries_button;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                // The root is cast only after the detail label and libraries button were found. A
                // root that is not a LinearLayout therefore throws ClassCastException only when
                // both exist, and a missing-view exception otherwise.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.store_button;
                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = R.id.upload_button;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        id = R.id.welcome_label_text_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // linearLayout fills both the root and the parentLayout parameter.
                            return new FragmentBookshelfNoBooksBinding(linearLayout, textView, button, linearLayout, button2, button3, textView2);
                        }
                    }
                }
            }
        }
        // Example: if upload_button is missing, id equals R.id.upload_button here, and
        // welcome_label_text_view is never looked up.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
