/*
 * Serves data-binding lookups for the articles module, which names five binding variables but maps
 * no layouts. getDataBinder returns null after a tag check, getLayoutId returns 0 for any tag, and
 * convertBrIdToString translates ids 0 through 5. collectDependencies lists nine mappers from the
 * common, reader and base-adapters modules and one more, so callers can reach bindings held
 * elsewhere. The lookup tables are static fields in nested holders and are initialised once.
 */
package com.valnotra.reader.articles;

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
   * With no entries, any layoutId reads back 0, so the tag tests below pass without looking at the
   * view.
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
      // Null or zero-length input returns null, so views[0] is never indexed on an empty array.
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
    // Tags absent from the map come back as 0 instead of unboxing a null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    // Example: 3 gives "library" and 5 gives "user"; 6 or any other unmapped id gives null.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnotra.common.base.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.auth.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.bookshelf.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.domain.DataBinderMapperImpl());
    result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
    return result;
  }

  static final class BrIdNames {
    static final SparseArray<String> brIdNames;

    static {
      // Initial capacity 6 covers the six ids, 0 through 5, put below.
      SparseArray<String> names = new SparseArray<String>(6);
      names.put(0, "_all");
      names.put(1, "book");
      names.put(2, "category");
      names.put(3, "library");
      names.put(4, "plan");
      names.put(5, "user");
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
