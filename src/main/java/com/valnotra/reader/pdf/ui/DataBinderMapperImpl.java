/*
 * Answers layout and binding-id lookups for this module, and lists the mapper instances of the
 * modules it depends on so a caller can consult them as well. Its own layout table has no entries,
 * so its binder lookups find nothing.
 */
package com.valnotra.reader.pdf.ui;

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
     * Nothing in this file adds entries. SparseIntArray.get returns 0 for a missing key, so every
     * check below sees 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // o.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // o.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null for a null or empty array, for a layout id without a positive entry, or
        // when the first view already has a tag.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // o.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null name, or one missing from the map, yields 0. The assignment inside the condition
        // means the map is read only once.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // o.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id with no entry. As filled below, id 0 gives
        // "_all".
        return (String) InnerBrLookup.sKeys.get(i);
    }

    @Override // o.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added next, and a new list is built on each
        // call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(9);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.base.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.model.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.ui.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.utils.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.logs.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.reader.ui.common.DataBinderMapperImpl());
        arrayList.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
        arrayList.add(new com.radaee.DataBinderMapperImpl());
        return arrayList;
    }

    static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
