/*
 * Binds the reader context menu layout to typed fields. inflate builds the view tree from
 * view_reader_context_menu and hands its root to bind. bind finds each required child by id and
 * builds the immutable holder, or throws naming the first id it cannot find. Callers then reach
 * the menu entries, the colour row, the scroll view and its two scroll buttons through the public
 * final fields. getRoot gives back the RelativeLayout root so it can be added to a parent.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.views.AppHorizontalScrollView;
import com.valnotra.reader.ui.common.views.ContextMenuItem;
import com.valnotra.reader.ui.common.views.ScrollableActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per bound child, and each field is set once in the private constructor and
 * never reassigned, so a binding stays tied to the single view tree it was made from.
 */
public final class ViewReaderContextMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContextMenuItem boxSelectionItem;

  @NonNull
  public final LinearLayout colorsLayout;

  @NonNull
  public final ContextMenuItem copyItem;

  @NonNull
  public final ScrollableActionButton decreaseScrollImageButton;

  @NonNull
  public final ContextMenuItem dictionaryItem;

  /**
   * Unlike the other menu entries, this one is typed as a plain FrameLayout, so ContextMenuItem
   * members are not reachable through this field.
   */
  @NonNull
  public final FrameLayout highlightsItem;

  @NonNull
  public final ScrollableActionButton increaseScrollImageButton;

  @NonNull
  public final AppHorizontalScrollView parentScrollView;

  @NonNull
  public final ContextMenuItem playFromItem;

  @NonNull
  public final ContextMenuItem playItem;

  @NonNull
  public final ContextMenuItem searchItem;

  @NonNull
  public final ContextMenuItem shareItem;

  @NonNull
  public final ContextMenuItem translateItem;

  @NonNull
  public final ContextMenuItem webItem;

  private ViewReaderContextMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ContextMenuItem boxSelectionItem, @NonNull LinearLayout colorsLayout,
      @NonNull ContextMenuItem copyItem, @NonNull ScrollableActionButton decreaseScrollImageButton,
      @NonNull ContextMenuItem dictionaryItem, @NonNull FrameLayout highlightsItem,
      @NonNull ScrollableActionButton increaseScrollImageButton,
      @NonNull AppHorizontalScrollView parentScrollView, @NonNull ContextMenuItem playFromItem,
      @NonNull ContextMenuItem playItem, @NonNull ContextMenuItem searchItem,
      @NonNull ContextMenuItem shareItem, @NonNull ContextMenuItem translateItem,
      @NonNull ContextMenuItem webItem) {
    this.rootView = rootView;
    this.boxSelectionItem = boxSelectionItem;
    this.colorsLayout = colorsLayout;
    this.copyItem = copyItem;
    this.decreaseScrollImageButton = decreaseScrollImageButton;
    this.dictionaryItem = dictionaryItem;
    this.highlightsItem = highlightsItem;
    this.increaseScrollImageButton = increaseScrollImageButton;
    this.parentScrollView = parentScrollView;
    this.playFromItem = playFromItem;
    this.playItem = playItem;
    this.searchItem = searchItem;
    this.shareItem = shareItem;
    this.translateItem = translateItem;
    this.webItem = webItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, so its layout_ attributes
    // take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent, which bind needs; parent, if given, still supplies the LayoutParams for
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.view_reader_context_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from view_reader_context_menu whose root is a RelativeLayout, because
   * the root is cast to that type when the binding is built.
   */
  @NonNull
  public static ViewReaderContextMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a lookup fails and the block breaks, id still
      // holds the id of the view that was missing.
      id = R.id.box_selection_item;
      ContextMenuItem boxSelectionItem = ViewBindings.findChildViewById(rootView, id);
      if (boxSelectionItem == null) {
        break missingId;
      }

      id = R.id.colors_layout;
      LinearLayout colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.copy_item;
      ContextMenuItem copyItem = ViewBindings.findChildViewById(rootView, id);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.decrease_scroll_image_button;
      ScrollableActionButton decreaseScrollImageButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseScrollImageButton == null) {
        break missingId;
      }

      id = R.id.dictionary_item;
      ContextMenuItem dictionaryItem = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryItem == null) {
        break missingId;
      }

      id = R.id.highlights_item;
      FrameLayout highlightsItem = ViewBindings.findChildViewById(rootView, id);
      if (highlightsItem == null) {
        break missingId;
      }

      id = R.id.increase_scroll_image_button;
      ScrollableActionButton increaseScrollImageButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseScrollImageButton == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      AppHorizontalScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.play_from_item;
      ContextMenuItem playFromItem = ViewBindings.findChildViewById(rootView, id);
      if (playFromItem == null) {
        break missingId;
      }

      id = R.id.play_item;
      ContextMenuItem playItem = ViewBindings.findChildViewById(rootView, id);
      if (playItem == null) {
        break missingId;
      }

      id = R.id.search_item;
      ContextMenuItem searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.share_item;
      ContextMenuItem shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.translate_item;
      ContextMenuItem translateItem = ViewBindings.findChildViewById(rootView, id);
      if (translateItem == null) {
        break missingId;
      }

      id = R.id.web_item;
      ContextMenuItem webItem = ViewBindings.findChildViewById(rootView, id);
      if (webItem == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ViewReaderContextMenuBinding((RelativeLayout) rootView, boxSelectionItem,
          colorsLayout, copyItem, decreaseScrollImageButton, dictionaryItem, highlightsItem,
          increaseScrollImageButton, parentScrollView, playFromItem, playItem, searchItem, shareItem,
          translateItem, webItem);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name, so if
    // copy_item is absent while the first two were found, id holds R.id.copy_item and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // resources, in which case this line is not reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
