/*
 * Answers data-binding lookups for the autoread module with no layouts registered. getDataBinder
 * returns null on every path that does not throw, getLayoutId reports 0 for all tags, and
 * convertBrIdToString knows only id 0. collectDependencies returns eight mappers, covering the
 * common, logs and reader domain modules among others, and creates each one fresh per call. The
 * static maps sit in nested holder classes and are built once, at first access.
 */
package com.valnotra.reader.autoread;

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
   * The table is empty, so its default 0 is returned for any layoutId and the tag checks never
   * demand a tag.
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
      // The array is checked before indexing, so an empty array cannot raise
      // ArrayIndexOutOfBoundsException.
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
    // A tag the map lacks, which is every tag while the map is empty, resolves to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    // Unmapped ids come back as null from SparseArray.get rather than as a default string.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnotra.common.base.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.domain.DataBinderMapperImpl());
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
