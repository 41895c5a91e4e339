/*
 * Data binding mapper for the domain module, with signatures typed against androidx.databinding's
 * DataBindingComponent and ViewDataBinding. It declares no layouts, so binding requests return
 * null, name lookups return 0, and only binding id 0 has a name, "_all". collectDependencies lists
 * five mappers: the base adapters library, three com.valnotra.common modules and the read-more
 * text view library.
 */
package com.valnotra.reader.domain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.BaseDataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends BaseDataBinderMapper {
    /**
     * Empty table, so get(i) returns 0 for any layout id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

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
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            sKeys = hashMap;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // With no entries, every id takes this null return.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty or null array skips the lookup and returns null without touching viewArr[0].
        if (viewArr != null && viewArr.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0) {
            if (viewArr[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Returns 0 for a null name or any name, since the map is empty.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public List<BaseDataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<BaseDataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.base.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.model.DataBinderMapperImpl());
        arrayList.add(new com.valnotra.common.utils.DataBinderMapperImpl());
        arrayList.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
        return arrayList;
    }
}
