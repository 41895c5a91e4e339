/*
 * Wraps the table-of-contents layout, whose root is itself the RecyclerView. inflate builds
 * R.layout.fragment_epub_toc, may attach it to a parent, and passes the root to bind. bind casts
 * the root into both fields of the holder.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubTocBinding implements ViewBinding
{
    @NonNull
    private final RecyclerView rootView;

    /**
     * This is the same RecyclerView as rootView; the layout has no child lookups.
     */
    @NonNull
    public final RecyclerView tocItemsRecyclerView;

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    private FragmentEpubTocBinding(@NonNull RecyclerView rootView,
                                   @NonNull RecyclerView tocItemsRecyclerView)
    {
        this.rootView = rootView;
        this.tocItemsRecyclerView = tocItemsRecyclerView;
    }

    @NonNull
    public static FragmentEpubTocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpubTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies matching layout parameters here. Attaching happens through
        // addView below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_epub_toc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpubTocBinding bind(@NonNull View rootView) {
        // There is no findViewById call, so without this check a null root would pass both casts
        // and be stored. A root of another type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView tocItemsRecyclerView = (RecyclerView) rootView;

        return new FragmentEpubTocBinding((RecyclerView) rootView, tocItemsRecyclerView);
    }
}
