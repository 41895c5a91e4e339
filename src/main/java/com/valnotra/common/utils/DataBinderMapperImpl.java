/*
 * Answers data-binding lookups for this module while holding no layouts of its own. Both
 * getDataBinder overloads run a tag check and then return null, getLayoutId searches an empty map,
 * and convertBrIdToString names only id 0. collectDependencies supplies four other mappers, so any
 * real bindings a caller finds come from those. The lookup tables sit in static fields of nested
 * holder classes and are filled once, when each holder is first touched.
 */
package com.valnotra.common.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put here, so get returns its default 0 for any layout id and neither tag check
   * can throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // check if layout and tag is valid
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Leaving early on a null or empty array keeps views[0] from being read out of range.
      return null;
    }
    // check if layout and tag is valid
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Unknown tags fall back to 0, matching the result for a null tag above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
    return result;
  }

  static final class BrIdNames {
    static final SparseArray<String> brIdNames;

    static {
      SparseArray<String> names = new SparseArray<String>(1);
      names.put(0, "_all");
      brIdNames = names;
    }
  }

  static final class LayoutIds {
    static final HashMap<String, Integer> layoutIds;

    static {
      HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
      layoutIds = ids;
    }
  }
}
