/*
 * Binds the item_highlight layout, a ConstraintLayout row with twelve required child views, to
 * public final fields, so callers reach each one without findViewById. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up every child by id in a fixed
 * order. It either returns a fully populated binding or throws, so a binding never holds a null
 * field. All fields are set once in the private constructor, which only bind calls.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.ui.common.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView chapterTextView;

  /**
   * Typed as a plain View, so only the general View API is available on it without a further cast.
   */
  @NonNull
  public final View colorLineView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final ImageButton moreImageButton;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final ImageButton notesImageButton;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final TextView textTextView;

  /**
   * Arguments follow the same order as the lookups in bind. Swapping two arguments of the same
   * type, such as two of the TextViews, still compiles but binds the wrong views.
   */
  private ItemHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull TextView chapterTextView,
      @NonNull View colorLineView, @NonNull FrameLayout contentLayout,
      @NonNull TextView dateTextView, @NonNull ImageView imageImageView,
      @NonNull ImageButton moreImageButton, @NonNull TextView noteTextView,
      @NonNull ImageButton notesImageButton, @NonNull TextView positionTextView,
      @NonNull ChipGroup tagsChipGroup, @NonNull TextView textTextView) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.chapterTextView = chapterTextView;
    this.colorLineView = colorLineView;
    this.contentLayout = contentLayout;
    this.dateTextView = dateTextView;
    this.imageImageView = imageImageView;
    this.moreImageButton = moreImageButton;
    this.noteTextView = noteTextView;
    this.notesImageButton = notesImageButton;
    this.positionTextView = positionTextView;
    this.tagsChipGroup = tagsChipGroup;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is handled by the next step, so a
    // null parent is allowed when not attaching.
    View root = inflater.inflate(R.layout.item_highlight, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not allowed, since the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups go in alphabetical order of the ids, not in layout order. With several views
    // missing, only the first in this order is reported. For example, if both date_text_view and
    // note_text_view are missing, the message names date_text_view.
    missingId: {
      id = R.id.actions_layout;
      // findChildViewById is generic, so its result is cast by assignment. A view of another type
      // under this id throws ClassCastException here rather than taking the missing-view path.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.chapter_text_view;
      TextView chapterTextView = ViewBindings.findChildViewById(rootView, id);
      if (chapterTextView == null) {
        break missingId;
      }

      id = R.id.color_line_view;
      // Any View type is accepted for this id, so this lookup can only fail by returning null,
      // never by a wrong type.
      View colorLineView = ViewBindings.findChildViewById(rootView, id);
      if (colorLineView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.image_image_view;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = R.id.more_image_button;
      ImageButton moreImageButton = ViewBindings.findChildViewById(rootView, id);
      if (moreImageButton == null) {
        break missingId;
      }

      id = R.id.note_text_view;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.notes_image_button;
      ImageButton notesImageButton = ViewBindings.findChildViewById(rootView, id);
      if (notesImageButton == null) {
        break missingId;
      }

      id = R.id.position_text_view;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.tags_chip_group;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      id = R.id.text_text_view;
      TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ItemHighlightBinding((ConstraintLayout) rootView, actionsLayout, chapterTextView,
          colorLineView, contentLayout, dateTextView, imageImageView, moreImageButton,
          noteTextView, notesImageButton, positionTextView, tagsChipGroup, textTextView);
    }
    // The id left set by the failing lookup is turned into its resource name, so the message names
    // the view, for example text_text_view, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
