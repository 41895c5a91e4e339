/*
 * Inflates item_dir_list, or wraps an existing tree, and binds four required children below its
 * LinearLayout root: a RelativeLayout panel, an RDLinearLayout, an RDExpView and a name TextView.
 * bind looks them up one at a time through isMainThread.onTransact and builds the binding only
 * when all four come back non-null.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.util.RDExpView;
import com.radaee.util.RDLinearLayout;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class ItemDirListBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layPanel;

  @NonNull
  public final RDLinearLayout lstFiles;

  @NonNull
  public final RDExpView txtHead;

  @NonNull
  public final TextView txtName;

  private ItemDirListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layPanel,
      @NonNull RDLinearLayout lstFiles, @NonNull RDExpView txtHead, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layPanel = layPanel;
    this.lstFiles = lstFiles;
    this.txtHead = txtHead;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dir_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that came
      // back null; because the lookups run in this order, only the first missing view is reported.
      id = R.id.lay_panel;
      RelativeLayout layPanel = (RelativeLayout) isMainThread.onTransact(rootView, id);
      if (layPanel == null) {
        break missingId;
      }

      id = R.id.lst_files;
      RDLinearLayout lstFiles = (RDLinearLayout) isMainThread.onTransact(rootView, id);
      if (lstFiles == null) {
        break missingId;
      }

      id = R.id.txt_head;
      RDExpView txtHead = (RDExpView) isMainThread.onTransact(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) isMainThread.onTransact(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemDirListBinding((LinearLayout) rootView, layPanel, lstFiles, txtHead, txtName);
    }
    // Example: with lay_panel found but lst_files absent, the break leaves id at R.id.lst_files
    // and the exception message ends with that entry's resource name, of the form
    // package:id/lst_files.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
