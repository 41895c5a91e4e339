/*
 * Binds the highlight row layout, whose root is a ConstraintLayout, to nineteen child views found
 * by ID plus rootLayout, which is the root itself. inflate builds the view tree and passes it to
 * bind. bind looks up each child in a fixed order and does one of two things: it builds the
 * binding with every reference set, or it throws a NullPointerException naming the first ID it
 * could not find. Callers read the public final fields directly, and the binding holds no other
 * state.
 */
package com.valnotra.reader.bookshelf.databinding;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemBookshelfHighlightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final View colorLineView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView coverGradientImageView;

  @NonNull
  public final MaterialCardView coverImageLayout;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageView downloadIconImageView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final ImageView infoIconImageView;

  /**
   * A ConstraintLayout helper rather than a drawn view, but bind still requires it to exist like
   * any other child.
   */
  @NonNull
  public final Barrier lineBarrier;

  @NonNull
  public final ImageButton moreImageButton;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final ImageButton notesImageButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Not a child: bind fills it by casting rootView, so it can never trigger the missing-ID path.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, after every lookup has returned a view, so each child field refers to
   * a view that was actually found.
   */
  private ItemBookshelfHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull TextView authorTextView,
      @NonNull View colorLineView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView coverGradientImageView, @NonNull MaterialCardView coverImageLayout,
      @NonNull ImageView coverImageView, @NonNull ImageView downloadIconImageView,
      @NonNull ImageView imageImageView, @NonNull ImageView infoIconImageView,
      @NonNull Barrier lineBarrier, @NonNull ImageButton moreImageButton,
      @NonNull TextView noteTextView, @NonNull ImageButton notesImageButton,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull FrameLayout progressLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ChipGroup tagsChipGroup,
      @NonNull TextView textTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.authorTextView = authorTextView;
    this.colorLineView = colorLineView;
    this.contentLayout = contentLayout;
    this.coverGradientImageView = coverGradientImageView;
    this.coverImageLayout = coverImageLayout;
    this.coverImageView = coverImageView;
    this.downloadIconImageView = downloadIconImageView;
    this.imageImageView = imageImageView;
    this.infoIconImageView = infoIconImageView;
    this.lineBarrier = lineBarrier;
    this.moreImageButton = moreImageButton;
    this.noteTextView = noteTextView;
    this.notesImageButton = notesImageButton;
    this.progressIndicator = progressIndicator;
    this.progressLayout = progressLayout;
    this.rootLayout = rootLayout;
    this.tagsChipGroup = tagsChipGroup;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so a non-null parent only shapes the
    // layout params. Attachment happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bookshelf_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfHighlightBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    // id is reassigned before each lookup, so at any break it holds the ID that failed. For
    // example, if cover_image_view is absent, the six earlier lookups succeed, id stays at
    // R.id.cover_image_view, and the remaining twelve lookups never run.
    missingId: {
      id = R.id.actions_layout;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // local's declared type is applied by a cast, so a view of the wrong class throws
      // ClassCastException instead of taking the missing-ID path.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.color_line_view;
      View colorLineView = ViewBindings.findChildViewById(rootView, id);
      if (colorLineView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cover_gradient_image_view;
      ImageView coverGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverGradientImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_layout;
      MaterialCardView coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.download_icon_image_view;
      ImageView downloadIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadIconImageView == null) {
        break missingId;
      }

      id = R.id.image_image_view;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = R.id.info_icon_image_view;
      ImageView infoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoIconImageView == null) {
        break missingId;
      }

      id = R.id.line_barrier;
      Barrier lineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lineBarrier == null) {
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

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this step sits between the progress_layout
      // and tags_chip_group checks without changing id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root cast here repeats the one
      // already made for rootLayout.
      return new ItemBookshelfHighlightBinding((ConstraintLayout) rootView, actionsLayout,
          authorTextView, colorLineView, contentLayout, coverGradientImageView, coverImageLayout,
          coverImageView, downloadIconImageView, imageImageView, infoIconImageView, lineBarrier,
          moreImageButton, noteTextView, notesImageButton, progressIndicator, progressLayout,
          rootLayout, tagsChipGroup, textTextView, titleTextView);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // absent layout ID. An ID the resources do not know would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
