/*
 * Data-binding mapper for the module's single layout, item_network_state. getDataBinder returns a
 * new ItemNetworkStateBinding for that layout id when the root view is tagged
 * "layout/item_network_state_0". It throws on a missing or different tag and returns null for any
 * other layout. LayoutTags maps the tag back to the layout id, Names knows only id 0, and
 * collectDependencies lists six further mappers.
 */
package com.valnotra.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import o.ItemNetworkStateBinding;
import o.R;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 because SparseIntArray.get answers 0 for an absent key, which the > 0 tests treat
   * as a layout not handled here.
   */
  private static final int LAYOUT_ITEMNETWORKSTATE = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only LAYOUT_ITEMNETWORKSTATE can reach the switch, since it is the only value stored in
      // layoutIds.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMNETWORKSTATE: {
          if("layout/item_network_state_0".equals(tag)) {
            return new ItemNetworkStateBinding(component, view);
          }
          // A tag such as "layout/item_network_state_1" lands here: the layout is known but the
          // view does not match, and this is reported instead of returning null.
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-root binding exists here, so this returns null whenever the first view has a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = Names.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
    return result;
  }

  static final class LayoutTags {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

    static {
      layoutTags.put("layout/item_network_state_0", R.layout.item_network_state);
    }
  }

  static final class Names {
    static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }
}
