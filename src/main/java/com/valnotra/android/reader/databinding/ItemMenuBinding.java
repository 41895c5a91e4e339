/*
 * Holds the icon and checked title views of one item_menu row. The layout has no variables and no
 * observed fields, so every binding hook below does nothing, and inflate() is the usual way to
 * create one.
 */
package com.valnotra.android.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnotra.android.reader.R;

/** Data binding of layout/item_menu.xml (no variables), in the generator's plain form. */
public class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckedTextView title;

  public ItemMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The zero is the count of observed fields, so onFieldChange never has a change to report.
    super(bindingComponent, root, 0);
    this.icon = root.findViewById(R.id.icon);
    this.title = root.findViewById(R.id.title);
    root.setTag(null);
    // Stores this binding in the root view's tag so that DataBindingUtil.getBinding(root) can find
    // it again.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating unattached returns the row itself rather than the parent; the row is then added to
    // root by hand only when attachToRoot asks for it.
    View view = inflater.inflate(R.layout.item_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ItemMenuBinding(null, view);
  }
}
