/*
 * Holds the views of one search result row. inflate builds R.layout.item_epub_search, may add it
 * to a parent, and calls bind. bind finds the chapter-name and content text views by id under a
 * RelativeLayout root and stores them in an immutable holder. If either id is missing, binding
 * throws and names the first absent one.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class ItemEpubSearchBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chapterNameTextView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ItemEpubSearchBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextView chapterNameTextView,
                                  @NonNull TextView contentTextView)
    {
        this.rootView = rootView;
        this.chapterNameTextView = chapterNameTextView;
        this.contentTextView = contentTextView;
    }

    @NonNull
    public static ItemEpubSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpubSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflater matching layout parameters, while attaching is left to
        // addView below. A true attachToParent with a null parent therefore cannot be handled.
        View root = inflater.inflate(R.layout.item_epub_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpubSearchBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, and id is updated before each one. After a break, id
        // names the first missing view; if both are missing, that is chapter_name_text_view.
        missingId: {
            id = R.id.chapter_name_text_view;
            TextView chapterNameTextView = rootView.findViewById(id);
            if (chapterNameTextView == null) {
                break missingId;
            }

            id = R.id.content_text_view;
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            // The root is cast only once both children are found, so a wrong root type is reported
            // as ClassCastException rather than as a missing id.
            return new ItemEpubSearchBinding((RelativeLayout) rootView, chapterNameTextView, contentTextView);
        }

        // getResourceName turns the stored int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
