/*
 * Acts as a data-binding mapper that binds no layouts itself. Both getDataBinder overloads end by
 * returning null, getLayoutId reads an empty name table, and convertBrIdToString reads a table
 * that holds only id 0. collectDependencies returns a list holding one androidx baseAdapters
 * mapper.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.AlertControllerAlertParams2;
import o.AlertControllerAlertParams3;
import o.AlertControllerAlertParamsOnPrepareListViewListener;

public class DataBinderMapperImpl extends AlertControllerAlertParams2 {
  public DataBinderMapperImpl() {
  }
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  @Override
  public AlertControllerAlertParamsOnPrepareListViewListener getDataBinder(AlertControllerAlertParams3 component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a tag is demanded only for layout ids
    // stored with a positive value; the result is null either way.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public AlertControllerAlertParamsOnPrepareListViewListener getDataBinder(AlertControllerAlertParams3 component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps that index in
    // bounds.
    if (views == null || views.length == 0) {
        return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also give null here, so null and unknown tags both come out as 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id except 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  @Override
  public List<AlertControllerAlertParams2> collectDependencies() {
    ArrayList<AlertControllerAlertParams2> result = new ArrayList<AlertControllerAlertParams2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
    static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
          sKeys.put(0, "_all");
    }
  }
    static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
