/*
 * Wraps the upload dialog layout under a ConstraintLayout root: a header, plus two FrameLayout
 * containers for local files and subscription content. bind checks the header first and turns it
 * into a nested binding, then checks the two frame layouts in order. It returns an instance only
 * when all three are found and otherwise throws with the id of the first one missing.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;

/**
 * Binding for the upload dialog layout. headerLayout is built from the header_layout view by
 * ViewDialogHeaderBinding.bind rather than by a cast.
 */
public final class FragmentBookshelfBookUploadDialogBinding implements ViewBinding {
    /**
     * Views inside the header are reached through this nested binding, not through fields of this
     * class.
     */
    public final ViewDialogHeaderBinding headerLayout;
    public final FrameLayout localFilesLayout;
    private final ConstraintLayout rootView;
    public final FrameLayout subscriptionLayout;

    /**
     * The two FrameLayout arguments are local files first, then subscription. Their types match,
     * so a swap would compile.
     */
    private FragmentBookshelfBookUploadDialogBinding(ConstraintLayout constraintLayout, ViewDialogHeaderBinding headerLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = constraintLayout;
        this.headerLayout = headerLayout;
        this.localFilesLayout = frameLayout;
        this.subscriptionLayout = frameLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfBookUploadDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBookshelfBookUploadDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the dialog root, not viewGroup, is returned. viewGroup
        // must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_book_upload_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfBookUploadDialogBinding bind(View view) {
        String message;
        int id = R.id.header_layout;
        // Looked up as a plain View. Only its presence is checked here before it is handed to
        // ViewDialogHeaderBinding.bind.
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The nested header binding is built before the frame layouts are checked. If either
            // frame layout is missing, it is discarded when the exception below is thrown. A
            // failure inside ViewDialogHeaderBinding.bind surfaces from that call, not from the
            // message below.
            ViewDialogHeaderBinding headerLayout = ViewDialogHeaderBinding.bind(headerView);
            id = R.id.local_files_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.subscription_layout;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout2 != null) {
                    // The bound view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new FragmentBookshelfBookUploadDialogBinding((ConstraintLayout) view, headerLayout, frameLayout, frameLayout2);
                }
            }
        }
        // id names the last lookup tried. For example, a missing subscription_layout yields its
        // resource name here.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
