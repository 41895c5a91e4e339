/*
 * Holds the views of the reading navigation bar under a LinearLayout root. inflate builds
 * R.layout.view_epub_navigation_bar, may add it to a parent, and calls bind. bind looks up nine
 * views by id in a fixed order and stops at the first one that is missing. When all nine are
 * found, the constructor stores them with the root in public final fields, and callers reach the
 * seek bar, check box, image button, text views and sub-layouts through those fields.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.epub.ui.R;

public final class ViewEpubNavigationBarBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field, like the other eight child fields, is filled once in the constructor from a
     * successful lookup in bind, so none of them is null in a returned binding.
     */
    @NonNull
    public final TextView floatChapterNameTextView;

    @NonNull
    public final TextView floatChapterWeightTextView;

    /**
     * This is typed as ConstraintLayout, so bind casts whatever view carries float_labels_layout
     * to that type. A view of another class under that id fails the cast.
     */
    @NonNull
    public final ConstraintLayout floatLabelsLayout;

    @NonNull
    public final ImageButton mediaOverlayImageButton;

    /**
     * This is typed as AppCompatSeekBar, so the view under progress_seek_bar must be that class or
     * a subclass for the lookup's cast to succeed.
     */
    @NonNull
    public final AppCompatSeekBar progressSeekBar;

    @NonNull
    public final CheckBox staticBookmarkCheckBox;

    @NonNull
    public final TextView staticChapterNameTextView;

    @NonNull
    public final TextView staticChapterWeightTextView;

    /**
     * This is typed as RelativeLayout. It is found by id like the others and is stored separately
     * from rootView.
     */
    @NonNull
    public final RelativeLayout staticLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order matches the argument order in bind. A new view must be added in the same
     * position in both places, or the wrong views will land in the fields.
     */
    private ViewEpubNavigationBarBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView floatChapterNameTextView,
                                         @NonNull TextView floatChapterWeightTextView,
                                         @NonNull ConstraintLayout floatLabelsLayout,
                                         @NonNull ImageButton mediaOverlayImageButton,
                                         @NonNull AppCompatSeekBar progressSeekBar,
                                         @NonNull CheckBox staticBookmarkCheckBox,
                                         @NonNull TextView staticChapterNameTextView,
                                         @NonNull TextView staticChapterWeightTextView,
                                         @NonNull RelativeLayout staticLayout)
    {
        this.rootView = rootView;
        this.floatChapterNameTextView = floatChapterNameTextView;
        this.floatChapterWeightTextView = floatChapterWeightTextView;
        this.floatLabelsLayout = floatLabelsLayout;
        this.mediaOverlayImageButton = mediaOverlayImageButton;
        this.progressSeekBar = progressSeekBar;
        this.staticBookmarkCheckBox = staticBookmarkCheckBox;
        this.staticChapterNameTextView = staticChapterNameTextView;
        this.staticChapterWeightTextView = staticChapterWeightTextView;
        this.staticLayout = staticLayout;
    }

    @NonNull
    public static ViewEpubNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEpubNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater derive layout parameters, while the addView below does the
        // actual attaching. A true attachToParent with a null parent cannot be served.
        View root = inflater.inflate(R.layout.view_epub_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEpubNavigationBarBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value is still available to
        // the throw after a break.
        int id;
        missingId: {
            // Each step sets id and then searches. findViewById checks the root and its
            // descendants and returns null when the id is absent.
            id = R.id.float_chapter_name_text_view;
            TextView floatChapterNameTextView = rootView.findViewById(id);
            if (floatChapterNameTextView == null) {
                break missingId;
            }

            id = R.id.float_chapter_weight_text_view;
            TextView floatChapterWeightTextView = rootView.findViewById(id);
            if (floatChapterWeightTextView == null) {
                break missingId;
            }

            id = R.id.float_labels_layout;
            ConstraintLayout floatLabelsLayout = rootView.findViewById(id);
            if (floatLabelsLayout == null) {
                break missingId;
            }

            id = R.id.media_overlay_image_button;
            ImageButton mediaOverlayImageButton = rootView.findViewById(id);
            if (mediaOverlayImageButton == null) {
                break missingId;
            }

            id = R.id.progress_seek_bar;
            AppCompatSeekBar progressSeekBar = rootView.findViewById(id);
            if (progressSeekBar == null) {
                break missingId;
            }

            id = R.id.static_bookmark_check_box;
            CheckBox staticBookmarkCheckBox = rootView.findViewById(id);
            if (staticBookmarkCheckBox == null) {
                break missingId;
            }

            id = R.id.static_chapter_name_text_view;
            TextView staticChapterNameTextView = rootView.findViewById(id);
            if (staticChapterNameTextView == null) {
                break missingId;
            }

            id = R.id.static_chapter_weight_text_view;
            TextView staticChapterWeightTextView = rootView.findViewById(id);
            if (staticChapterWeightTextView == null) {
                break missingId;
            }

            // This is the last lookup. For example, if only static_layout is missing, the eight
            // earlier checks pass, id ends as R.id.static_layout, and the exception names it.
            id = R.id.static_layout;
            RelativeLayout staticLayout = rootView.findViewById(id);
            if (staticLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine lookups succeed, so a wrong
            // root type surfaces as ClassCastException rather than a missing-view error.
            return new ViewEpubNavigationBarBinding((LinearLayout) rootView, floatChapterNameTextView,
                    floatChapterWeightTextView, floatLabelsLayout, mediaOverlayImageButton, progressSeekBar,
                    staticBookmarkCheckBox, staticChapterNameTextView, staticChapterWeightTextView, staticLayout);
        }

        // The message names only the first missing id in lookup order. Any later views that are
        // also missing go unreported until that one is fixed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
