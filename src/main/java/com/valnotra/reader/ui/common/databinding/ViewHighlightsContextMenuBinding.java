/*
 * Binds the highlight context menu, whose RelativeLayout root has these required descendants: nine
 * ContextMenuItem entries (copy, delete, dictionary, note, search, share, tag, translate, web),
 * two ScrollableActionButton scroll controls, an AppHorizontalScrollView and a FrameLayout color
 * button. inflate produces the tree, and bind resolves all thirteen child ids into typed public
 * fields, so callers never search the tree themselves. bind either sets every field or throws, and
 * it never builds a partly filled binding.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.views.AppHorizontalScrollView;
import com.valnotra.reader.ui.common.views.ContextMenuItem;
import com.valnotra.reader.ui.common.views.ScrollableActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view, set once by the private constructor, which only
 * bind calls after every lookup has succeeded.
 */
public final class ViewHighlightsContextMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ContextMenuItem copyItem;

  public final ScrollableActionButton decreaseScrollImageButton;

  public final ContextMenuItem deleteItem;

  public final ContextMenuItem dictionaryItem;

  public final ScrollableActionButton increaseScrollImageButton;

  public final ContextMenuItem noteItem;

  public final AppHorizontalScrollView parentScrollView;

  public final ContextMenuItem searchItem;

  public final ContextMenuItem shareItem;

  public final ContextMenuItem tagItem;

  public final ContextMenuItem translateItem;

  /**
   * updateColorButton is typed as a plain FrameLayout, not a ContextMenuItem, so this field offers
   * only generic layout behavior.
   */
  public final FrameLayout updateColorButton;

  public final ContextMenuItem webItem;

  private ViewHighlightsContextMenuBinding(RelativeLayout rootView, ContextMenuItem copyItem,
      ScrollableActionButton decreaseScrollImageButton, ContextMenuItem deleteItem,
      ContextMenuItem dictionaryItem, ScrollableActionButton increaseScrollImageButton,
      ContextMenuItem noteItem, AppHorizontalScrollView parentScrollView,
      ContextMenuItem searchItem, ContextMenuItem shareItem, ContextMenuItem tagItem,
      ContextMenuItem translateItem, FrameLayout updateColorButton, ContextMenuItem webItem) {
    this.rootView = rootView;
    this.copyItem = copyItem;
    this.decreaseScrollImageButton = decreaseScrollImageButton;
    this.deleteItem = deleteItem;
    this.dictionaryItem = dictionaryItem;
    this.increaseScrollImageButton = increaseScrollImageButton;
    this.noteItem = noteItem;
    this.parentScrollView = parentScrollView;
    this.searchItem = searchItem;
    this.shareItem = shareItem;
    this.tagItem = tagItem;
    this.translateItem = translateItem;
    this.updateColorButton = updateColorButton;
    this.webItem = webItem;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewHighlightsContextMenuBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout attributes into layout
    // params, so a caller adding the view later must supply params.
    return inflate(inflater, null, false);
  }

  public static ViewHighlightsContextMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the explicit addView below attaches the view
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_highlights_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHighlightsContextMenuBinding bind(View rootView) {
    int id;
    // The thirteen lookups run in field-name order; id is reassigned before each one, so after a
    // break it names the first view that was not found.
    missingId: {
      id = R.id.copy_item;
      // Each result is cast to the field's declared type; a view with this id but of another class
      // throws ClassCastException instead of taking the missing-id path.
      ContextMenuItem copyItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.decrease_scroll_image_button;
      ScrollableActionButton decreaseScrollImageButton =
          (ScrollableActionButton) ViewBindings.findChildViewById(rootView, id);
      if (decreaseScrollImageButton == null) {
        break missingId;
      }

      id = R.id.delete_item;
      ContextMenuItem deleteItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.dictionary_item;
      ContextMenuItem dictionaryItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (dictionaryItem == null) {
        break missingId;
      }

      id = R.id.increase_scroll_image_button;
      ScrollableActionButton increaseScrollImageButton =
          (ScrollableActionButton) ViewBindings.findChildViewById(rootView, id);
      if (increaseScrollImageButton == null) {
        break missingId;
      }

      id = R.id.note_item;
      ContextMenuItem noteItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (noteItem == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      AppHorizontalScrollView parentScrollView =
          (AppHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.search_item;
      ContextMenuItem searchItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.share_item;
      ContextMenuItem shareItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.tag_item;
      ContextMenuItem tagItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (tagItem == null) {
        break missingId;
      }

      id = R.id.translate_item;
      ContextMenuItem translateItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (translateItem == null) {
        break missingId;
      }

      id = R.id.update_color_button;
      FrameLayout updateColorButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateColorButton == null) {
        break missingId;
      }

      id = R.id.web_item;
      ContextMenuItem webItem = (ContextMenuItem) ViewBindings.findChildViewById(rootView, id);
      if (webItem == null) {
        break missingId;
      }

      // Only reached once all thirteen views are non-null; the root is cast to RelativeLayout
      // last, so a wrong root type shows only after every child was found.
      return new ViewHighlightsContextMenuBinding((RelativeLayout) rootView, copyItem,
          decreaseScrollImageButton, deleteItem, dictionaryItem, increaseScrollImageButton,
          noteItem, parentScrollView, searchItem, shareItem, tagItem, translateItem,
          updateColorButton, webItem);
    }
    // Example: if tag_item and web_item are both missing, the tag_item check comes first (before
    // translate, update color and web), so the error names tag_item only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
