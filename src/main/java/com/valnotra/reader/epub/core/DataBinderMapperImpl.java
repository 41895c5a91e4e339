/*
 * Data binding mapper for the core module, which declares no layouts. getDataBinder returns null
 * for any layout id, and getLayoutId returns 0 for any tag, null included. collectDependencies
 * lists the eight mappers for the modules this one depends on, and only BR id 0 has a name.
 */
package com.valnotra.reader.epub.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0 and the lookup is empty, so the branch that requires a tag is never
    // taken.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or an empty array first keeps views[0] from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw, so a null lookup result is turned into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added. This list is shorter than the epub
    // module's because the epub-specific modules are left out.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnotra.common.base.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.autoread.DataBinderMapperImpl());
    result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
    return result;
  }

  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Registers the name "_all" for id 0, BR._all, the id for all properties.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
