/*
 * Inflates or wraps the pop_color layout and exposes its RelativeLayout root and ten child views
 * as final fields: two Buttons, three SeekBars, a Switch and four TextViews. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so a returned
 * binding has every field set. bind stops at the first absent view id and throws a
 * NullPointerException that names it. A root that is not a RelativeLayout fails the cast instead.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.radaee.R;

public final class PopColorBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final SeekBar seekClrB;

  @NonNull
  public final SeekBar seekClrG;

  @NonNull
  public final SeekBar seekClrR;

  @NonNull
  public final Switch togEnable;

  @NonNull
  public final TextView txtClrB;

  @NonNull
  public final TextView txtClrG;

  @NonNull
  public final TextView txtClrR;

  @NonNull
  public final TextView txtEnable;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private PopColorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull SeekBar seekClrB, @NonNull SeekBar seekClrG,
      @NonNull SeekBar seekClrR, @NonNull Switch togEnable, @NonNull TextView txtClrB,
      @NonNull TextView txtClrG, @NonNull TextView txtClrR, @NonNull TextView txtEnable) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.seekClrB = seekClrB;
    this.seekClrG = seekClrG;
    this.seekClrR = seekClrR;
    this.togEnable = togEnable;
    this.txtClrB = txtClrB;
    this.txtClrG = txtClrG;
    this.txtClrR = txtClrR;
    this.txtEnable = txtEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PopColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attach is
    // always false here. If the inflater attached the view, it would return the parent, and bind
    // would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.pop_color, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view and skips
    // all later lookups. Control cannot fall off the end, because the block ends in a return.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.seek_clr_b;
      SeekBar seekClrB = ViewBindings.findChildViewById(rootView, id);
      if (seekClrB == null) {
        break missingId;
      }

      id = R.id.seek_clr_g;
      SeekBar seekClrG = ViewBindings.findChildViewById(rootView, id);
      if (seekClrG == null) {
        break missingId;
      }

      id = R.id.seek_clr_r;
      SeekBar seekClrR = ViewBindings.findChildViewById(rootView, id);
      if (seekClrR == null) {
        break missingId;
      }

      id = R.id.tog_enable;
      Switch togEnable = ViewBindings.findChildViewById(rootView, id);
      if (togEnable == null) {
        break missingId;
      }

      id = R.id.txt_clr_b;
      TextView txtClrB = ViewBindings.findChildViewById(rootView, id);
      if (txtClrB == null) {
        break missingId;
      }

      id = R.id.txt_clr_g;
      TextView txtClrG = ViewBindings.findChildViewById(rootView, id);
      if (txtClrG == null) {
        break missingId;
      }

      id = R.id.txt_clr_r;
      TextView txtClrR = ViewBindings.findChildViewById(rootView, id);
      if (txtClrR == null) {
        break missingId;
      }

      id = R.id.txt_enable;
      TextView txtEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtEnable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here, even though all lookups passed.
      return new PopColorBinding((RelativeLayout) rootView, btnCancel, btnOk, seekClrB, seekClrG,
          seekClrR, togEnable, txtClrB, txtClrG, txtClrR, txtEnable);
    }
    // Example: if btn_cancel is present but btn_ok is not, id is R.id.btn_ok at the break, and the
    // message ends with its resource name, of the form package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
