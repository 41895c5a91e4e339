/*
 * Holds the views of a margin control: two image buttons around an image view. inflate builds
 * R.layout.view_epub_margin_control, may add it to a parent, and calls bind. bind finds all three
 * views by id and casts the root to LinearLayout. The binding is returned only if every lookup
 * succeeds; otherwise a NullPointerException names the first id not found.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class ViewEpubMarginControlBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton decreaseImageButton;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageButton increaseImageButton;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ViewEpubMarginControlBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageButton decreaseImageButton,
                                         @NonNull ImageView iconImageView,
                                         @NonNull ImageButton increaseImageButton)
    {
        this.rootView = rootView;
        this.decreaseImageButton = decreaseImageButton;
        this.iconImageView = iconImageView;
        this.increaseImageButton = increaseImageButton;
    }

    @NonNull
    public static ViewEpubMarginControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEpubMarginControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout parameters. The addView below attaches the
        // view, so parent must not be null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_epub_margin_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEpubMarginControlBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the three searches. For example, if only increase_image_button
        // is missing, the first two lookups pass, id ends as R.id.increase_image_button, and the
        // break reports that id.
        missingId: {
            id = R.id.decrease_image_button;
            ImageButton decreaseImageButton = rootView.findViewById(id);
            if (decreaseImageButton == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = rootView.findViewById(id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.increase_image_button;
            ImageButton increaseImageButton = rootView.findViewById(id);
            if (increaseImageButton == null) {
                break missingId;
            }

            // The root is cast only now, after all three lookups, so a root of another type fails
            // with ClassCastException rather than the missing-view message.
            return new ViewEpubMarginControlBinding((LinearLayout) rootView, decreaseImageButton,
                    iconImageView, increaseImageButton);
        }

        // getResourceName turns the int id left by the break into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
