/*
 * Wraps a highlight list item whose whole layout is a single TextView. inflate builds
 * R.layout.item_epub_highlight, may attach it to a parent, and passes the root to bind. bind casts
 * that root into both fields.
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

public final class ItemEpubHighlightBinding implements ViewBinding
{
    @NonNull
    private final TextView rootView;

    /**
     * This is the same TextView as rootView, because bind casts the root rather than searching for
     * a child.
     */
    @NonNull
    public final TextView nameTextView;

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private ItemEpubHighlightBinding(@NonNull TextView rootView,
                                     @NonNull TextView nameTextView)
    {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    @NonNull
    public static ItemEpubHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpubHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater, so parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.item_epub_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpubHighlightBinding bind(@NonNull View rootView) {
        // With no lookup to fail, this check is what stops a null root from being cast and stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView nameTextView = (TextView) rootView;

        return new ItemEpubHighlightBinding((TextView) rootView, nameTextView);
    }
}
