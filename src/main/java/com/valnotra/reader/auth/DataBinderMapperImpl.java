/*
 * Handles data-binding lookups for the auth module without any layouts of its own. Each
 * getDataBinder overload performs a tag check and returns null, getLayoutId resolves every tag to
 * 0 through an empty map, and convertBrIdToString names only id 0. collectDependencies does the
 * most work here: it builds a new list of fifteen mappers spanning the common, logs, reader and
 * epub packages and one third-party module. The static tables are held in nested classes and are
 * set once, when first loaded.
 */
package com.valnotra.reader.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.DataBinderMapper;
import o.DataBindingComponent;
import o.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table holds no entries, so get falls back to 0 for every id and this mapper requires no
   * tag.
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
      // Returning null on a missing or empty array guards the views[0] access below.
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
    // A null from the map becomes 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 equals the number of add calls, so the list does not grow while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnotra.common.base.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.autoread.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.domain.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.core.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.fixed.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.reflowable.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.ui.common.DataBinderMapperImpl());
    result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
    return result;
  }

  static final class BrIdNames {
    static final SparseArray<String> brIdNames;

    static {
      SparseArray<String> names = new SparseArray<String>(1);
      // Id 0 is the only entry, so convertBrIdToString(1) returns null.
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
