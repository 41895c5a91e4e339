/*
 * Holds the views of one bookmark row. inflate builds R.layout.item_epub_bookmark, may add it to a
 * parent, and calls bind. bind finds the name and position text views by id and casts the root to
 * RelativeLayout. A missing id ends binding with a NullPointerException that names it, so any
 * holder that is returned has both views set.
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

public final class ItemEpubBookmarkBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView positionTextView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ItemEpubBookmarkBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView nameTextView,
                                    @NonNull TextView positionTextView)
    {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.positionTextView = positionTextView;
    }

    @NonNull
    public static ItemEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_epub_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpubBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was not
        // found. If both views are absent, name_text_view is reported because it is checked first.
        missingId: {
            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.position_text_view;
            TextView positionTextView = rootView.findViewById(id);
            if (positionTextView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of another type fails
            // with ClassCastException, not with the missing-view message.
            return new ItemEpubBookmarkBinding((RelativeLayout) rootView, nameTextView, positionTextView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
