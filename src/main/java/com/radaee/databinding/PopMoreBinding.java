/*
 * Builds a typed holder for the pop_more layout, whose root is a RelativeLayout. inflate creates
 * the tree from R.layout.pop_more, optionally adds it to a parent, and calls bind. bind fetches
 * thirteen children: an actualContent LinearLayout plus six pairs of a LinearLayout and an
 * ImageView. It passes them to the private constructor. Each pair, such as save and saveIcon, is
 * stored as two separate fields, so callers can reach the container and its icon independently.
 * References are final and set once.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

public final class PopMoreBinding implements LifecycleRegistry_androidKt {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind; unlike the children, it is not
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child with id actual_content; PopToolsBinding and PopViewBinding use the same id name, but
   * each binding looks it up under its own root.
   */
  @NonNull
  public final LinearLayout actualContent;

  /**
   * Each LinearLayout field and its *Icon ImageView come from separate ids, such as add_bookmark
   * and add_bookmark_icon, and bind checks each one on its own.
   */
  @NonNull
  public final LinearLayout addBookmark;

  @NonNull
  public final ImageView addBookmarkIcon;

  @NonNull
  public final LinearLayout editPages;

  @NonNull
  public final ImageView editPagesIcon;

  @NonNull
  public final LinearLayout print;

  @NonNull
  public final ImageView printIcon;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout showBookmarks;

  @NonNull
  public final ImageView showBookmarksIcon;

  /**
   * Arguments arrive in the order bind found them; the constructor only stores them.
   */
  private PopMoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actualContent,
      @NonNull LinearLayout addBookmark, @NonNull ImageView addBookmarkIcon,
      @NonNull LinearLayout editPages, @NonNull ImageView editPagesIcon,
      @NonNull LinearLayout print, @NonNull ImageView printIcon, @NonNull LinearLayout save,
      @NonNull ImageView saveIcon, @NonNull LinearLayout share, @NonNull ImageView shareIcon,
      @NonNull LinearLayout showBookmarks, @NonNull ImageView showBookmarksIcon) {
    this.rootView = rootView;
    this.actualContent = actualContent;
    this.addBookmark = addBookmark;
    this.addBookmarkIcon = addBookmarkIcon;
    this.editPages = editPages;
    this.editPagesIcon = editPagesIcon;
    this.print = print;
    this.printIcon = printIcon;
    this.save = save;
    this.saveIcon = saveIcon;
    this.share = share;
    this.shareIcon = shareIcon;
    this.showBookmarks = showBookmarks;
    this.showBookmarksIcon = showBookmarksIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; with true, the inflater would return parent
    // instead of the new root, and bind would receive parent.
    View root = inflater.inflate(R.layout.pop_more, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Thirteen lookups run in declaration order; a null from any of them breaks to the throw with
    // id still naming that child. If print_icon is missing, the lookups for save through
    // show_bookmarks_icon are skipped and the message names print_icon.
    missingId: {
      id = R.id.actual_content;
      // Only a null return counts as missing; any other result is kept as is.
      LinearLayout actualContent = isMainThread.onTransact(rootView, id);
      if (actualContent == null) {
        break missingId;
      }

      id = R.id.add_bookmark;
      LinearLayout addBookmark = isMainThread.onTransact(rootView, id);
      if (addBookmark == null) {
        break missingId;
      }

      id = R.id.add_bookmark_icon;
      ImageView addBookmarkIcon = isMainThread.onTransact(rootView, id);
      if (addBookmarkIcon == null) {
        break missingId;
      }

      id = R.id.edit_pages;
      LinearLayout editPages = isMainThread.onTransact(rootView, id);
      if (editPages == null) {
        break missingId;
      }

      id = R.id.edit_pages_icon;
      ImageView editPagesIcon = isMainThread.onTransact(rootView, id);
      if (editPagesIcon == null) {
        break missingId;
      }

      id = R.id.print;
      LinearLayout print = isMainThread.onTransact(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.print_icon;
      ImageView printIcon = isMainThread.onTransact(rootView, id);
      if (printIcon == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = isMainThread.onTransact(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = isMainThread.onTransact(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = isMainThread.onTransact(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = isMainThread.onTransact(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.show_bookmarks;
      LinearLayout showBookmarks = isMainThread.onTransact(rootView, id);
      if (showBookmarks == null) {
        break missingId;
      }

      id = R.id.show_bookmarks_icon;
      ImageView showBookmarksIcon = isMainThread.onTransact(rootView, id);
      if (showBookmarksIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen are non-null; the root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new PopMoreBinding((RelativeLayout) rootView, actualContent, addBookmark,
          addBookmarkIcon, editPages, editPagesIcon, print, printIcon, save, saveIcon, share,
          shareIcon, showBookmarks, showBookmarksIcon);
    }
    // Resolves the numeric id to its resource name for the error text; this runs only after a
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
