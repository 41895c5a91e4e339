/*
 * Inflates the item_bookmark layout, or wraps a tree already inflated from it, and holds typed
 * references to its LinearLayout root and its label TextView; both inflate overloads end in bind,
 * which looks up the required child and reports it if it is missing.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class ItemBookmarkBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step
    // below, and passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) isMainThread.onTransact(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
