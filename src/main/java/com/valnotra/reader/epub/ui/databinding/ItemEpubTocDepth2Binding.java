/*
 * Wraps a second-level table-of-contents row whose layout is a single TextView. inflate builds
 * R.layout.item_epub_toc_depth_2, may attach it to a parent, and calls bind. bind casts the root
 * into the label field.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class ItemEpubTocDepth2Binding implements ViewBinding
{
    @NonNull
    private final TextView rootView;

    /**
     * This refers to the same TextView as rootView, because the root is cast rather than searched.
     */
    @NonNull
    public final TextView labelTextView;

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private ItemEpubTocDepth2Binding(@NonNull TextView rootView,
                                     @NonNull TextView labelTextView)
    {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
    }

    @NonNull
    public static ItemEpubTocDepth2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpubTocDepth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. The explicit addView below
        // attaches it, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_epub_toc_depth_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpubTocDepth2Binding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts, since casting null succeeds, and
        // would be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView labelTextView = (TextView) rootView;

        return new ItemEpubTocDepth2Binding((TextView) rootView, labelTextView);
    }
}
