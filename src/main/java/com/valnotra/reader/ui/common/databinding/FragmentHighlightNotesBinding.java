/*
 * Holds typed references to the views of the fragment_highlight_notes layout, including buttons, a
 * barrier, an image, a scroll container, a text view and a TextInputEditText. inflate builds the
 * view tree and passes it to bind. bind resolves each child ID in turn and wraps the included
 * header in ViewDialogHeaderBinding. The nested if-else chain means the first absent ID ends the
 * lookup with an exception, so a partly filled binding is never returned.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valnotra.reader.ui.common.R;

import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHighlightNotesBinding implements ViewBinding {
    public final LinearLayout buttonsLayout;
    public final Button cancelButton;
    /**
     * Typed as plain View, so whatever widget sits at color_line_view is accepted without a cast.
     */
    public final View colorLineView;
    public final Barrier contentBarrier;
    /**
     * Same object as rootView; bind fills it from the root rather than from an ID lookup.
     */
    public final ConstraintLayout contentsLayout;
    /**
     * A binding for the included header layout, not a View; the header's own views are reached
     * through it.
     */
    public final ViewDialogHeaderBinding headerLayout;
    public final ImageView highlightImageImageView;
    public final NestedScrollView highlightLayout;
    public final TextView highlightTextView;
    public final TextInputEditText noteEditText;
    public final Button updateButton;
    private final ConstraintLayout rootView;

    private FragmentHighlightNotesBinding(ConstraintLayout rootView, LinearLayout buttonsLayout, Button cancelButton, View colorLineView, Barrier contentBarrier, ConstraintLayout contentsLayout, ViewDialogHeaderBinding headerLayout, ImageView highlightImageImageView, NestedScrollView highlightLayout, TextView highlightTextView, TextInputEditText noteEditText, Button updateButton) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.cancelButton = cancelButton;
        this.colorLineView = colorLineView;
        this.contentBarrier = contentBarrier;
        this.contentsLayout = contentsLayout;
        this.headerLayout = headerLayout;
        this.highlightImageImageView = highlightImageImageView;
        this.highlightLayout = highlightLayout;
        this.highlightTextView = highlightTextView;
        this.noteEditText = noteEditText;
        this.updateButton = updateButton;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Short form with no parent; the returned root is detached, and the caller must add it to a
     * container itself.
     */
    public static FragmentHighlightNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates unattached and attaches the root by hand only when asked, so a true attachToParent
     * needs a non-null parent.
     */
    public static FragmentHighlightNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_highlight_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookup order is buttons layout, cancel button, color line, barrier, header, image, scroll
     * layout, text view, note field, update button. For example, if note_edit_text is absent, the
     * message names that ID and update_button is never looked up.
     */
    public static FragmentHighlightNotesBinding bind(View rootView) {
        int id = R.id.buttons_layout;
        LinearLayout buttonsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (buttonsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = R.id.cancel_button;
            Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = R.id.color_line_view;
                // No cast here, so this step fails only when the ID is absent, never on a type
                // mismatch.
                View colorLineView = ViewBindings.findChildViewById(rootView, id);
                if (colorLineView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = R.id.content_barrier;
                    Barrier contentBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
                    if (contentBarrier == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        // Taken from the root without a lookup, so a root that is not a
                        // ConstraintLayout fails this cast before any later ID is checked.
                        ConstraintLayout contentsLayout = (ConstraintLayout)rootView;
                        id = R.id.header_layout;
                        View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
                        if (headerLayoutView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // Delegates to ViewDialogHeaderBinding.bind to resolve the views
                            // inside the included header.
                            ViewDialogHeaderBinding headerLayout = ViewDialogHeaderBinding.bind(headerLayoutView);
                            id = R.id.highlight_image_image_view;
                            ImageView highlightImageImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (highlightImageImageView == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                id = R.id.highlight_layout;
                                NestedScrollView highlightLayout = (NestedScrollView)ViewBindings.findChildViewById(rootView, id);
                                if (highlightLayout == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    id = R.id.highlight_text_view;
                                    TextView highlightTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (highlightTextView == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    } else {
                                        id = R.id.note_edit_text;
                                        // The view at note_edit_text must be a TextInputEditText,
                                        // or the cast fails.
                                        TextInputEditText noteEditText = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
                                        if (noteEditText == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                        } else {
                                            id = R.id.update_button;
                                            Button updateButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                            if (updateButton == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                            } else {
                                                // The root appears twice here: once as rootView and
                                                // again as contentsLayout.
                                                return new FragmentHighlightNotesBinding((ConstraintLayout)rootView, buttonsLayout, cancelButton, colorLineView, contentBarrier, contentsLayout, headerLayout, highlightImageImageView, highlightLayout, highlightTextView, noteEditText, updateButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
