/*
 * Binds the navigation bar layout, whose FrameLayout root has fourteen required descendants: an
 * audio group with play/pause and playback-options ImageButtons, a back label, floating name and
 * progress labels inside a ConstraintLayout, an AppCompatSeekBar, and a static RelativeLayout
 * group with name, progress, remaining-page labels, a bookmark CheckBox and a bookmark
 * ProgressBar. bind resolves all fourteen ids in one pass, casting each to its declared widget
 * type, and it either returns a fully populated binding or throws, naming the first missing id.
 * inflate inflates view_navigation_bar and delegates to bind.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once built, because the constructor is private and bind
 * reaches it only after all null checks pass.
 */
public final class ViewNavigationBarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout audioLayout;

  public final TextView backTextView;

  public final ConstraintLayout floatLabelsLayout;

  public final TextView floatNameTextView;

  public final TextView floatProgressTextView;

  public final ImageButton playPauseImageButton;

  public final ImageButton playbackOptionsImageButton;

  /**
   * progressSeekBar is typed as AppCompatSeekBar, so the layout must use that class or a subclass
   * for the cast in bind to succeed.
   */
  public final AppCompatSeekBar progressSeekBar;

  public final CheckBox staticBookmarkCheckBox;

  public final ProgressBar staticBookmarkProgressBar;

  public final RelativeLayout staticLayout;

  public final TextView staticNameTextView;

  public final TextView staticProgressTextView;

  public final TextView staticRemainingPageTextView;

  private ViewNavigationBarBinding(FrameLayout rootView, LinearLayout audioLayout,
      TextView backTextView, ConstraintLayout floatLabelsLayout, TextView floatNameTextView,
      TextView floatProgressTextView, ImageButton playPauseImageButton,
      ImageButton playbackOptionsImageButton, AppCompatSeekBar progressSeekBar,
      CheckBox staticBookmarkCheckBox, ProgressBar staticBookmarkProgressBar,
      RelativeLayout staticLayout, TextView staticNameTextView, TextView staticProgressTextView,
      TextView staticRemainingPageTextView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.backTextView = backTextView;
    this.floatLabelsLayout = floatLabelsLayout;
    this.floatNameTextView = floatNameTextView;
    this.floatProgressTextView = floatProgressTextView;
    this.playPauseImageButton = playPauseImageButton;
    this.playbackOptionsImageButton = playbackOptionsImageButton;
    this.progressSeekBar = progressSeekBar;
    this.staticBookmarkCheckBox = staticBookmarkCheckBox;
    this.staticBookmarkProgressBar = staticBookmarkProgressBar;
    this.staticLayout = staticLayout;
    this.staticNameTextView = staticNameTextView;
    this.staticProgressTextView = staticProgressTextView;
    this.staticRemainingPageTextView = staticRemainingPageTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewNavigationBarBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not turned into layout params;
    // callers that add the view later must supply params themselves.
    return inflate(inflater, null, false);
  }

  public static ViewNavigationBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the explicit addView below attaches the
    // view and throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNavigationBarBinding bind(View rootView) {
    int id;
    // Fourteen lookups run in field-name order, from audio_layout to
    // static_remaining_page_text_view; each one reassigns id first, so a break leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.back_text_view;
      TextView backTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.float_labels_layout;
      // ConstraintLayout here is the androidx class; a layout that uses another container for this
      // id fails the cast with ClassCastException rather than taking the missing-id path.
      ConstraintLayout floatLabelsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatLabelsLayout == null) {
        break missingId;
      }

      id = R.id.float_name_text_view;
      TextView floatNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatNameTextView == null) {
        break missingId;
      }

      id = R.id.float_progress_text_view;
      TextView floatProgressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatProgressTextView == null) {
        break missingId;
      }

      id = R.id.play_pause_image_button;
      ImageButton playPauseImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playPauseImageButton == null) {
        break missingId;
      }

      id = R.id.playback_options_image_button;
      ImageButton playbackOptionsImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playbackOptionsImageButton == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      AppCompatSeekBar progressSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.static_bookmark_check_box;
      // The bookmark check box and the bookmark progress bar are separate required lookups; the
      // layout must contain both for bind to succeed.
      CheckBox staticBookmarkCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (staticBookmarkCheckBox == null) {
        break missingId;
      }

      id = R.id.static_bookmark_progress_bar;
      ProgressBar staticBookmarkProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (staticBookmarkProgressBar == null) {
        break missingId;
      }

      id = R.id.static_layout;
      RelativeLayout staticLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.static_name_text_view;
      TextView staticNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (staticNameTextView == null) {
        break missingId;
      }

      id = R.id.static_progress_text_view;
      TextView staticProgressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (staticProgressTextView == null) {
        break missingId;
      }

      id = R.id.static_remaining_page_text_view;
      TextView staticRemainingPageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (staticRemainingPageTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist; the root is cast to FrameLayout last, so a
      // wrong root type shows only after every child lookup has succeeded.
      return new ViewNavigationBarBinding((FrameLayout) rootView, audioLayout, backTextView,
          floatLabelsLayout, floatNameTextView, floatProgressTextView, playPauseImageButton,
          playbackOptionsImageButton, progressSeekBar, staticBookmarkCheckBox,
          staticBookmarkProgressBar, staticLayout, staticNameTextView, staticProgressTextView,
          staticRemainingPageTextView);
    }
    // Example: if float_name_text_view and static_layout are both absent, float_name is checked
    // fourth and static_layout eleventh, so the message names float_name_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
