/*
 * Answers binding lookups for the common UI module, which registers no data-bound layouts of its
 * own. Its layout tables are empty, so getDataBinder returns null and getLayoutId returns 0 for
 * every input. convertBrIdToString knows only id 0. collectDependencies lists seven mappers.
 */
package com.valnotra.reader.ui.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shared.BinderMapper;
import shared.BindingComponent;
import shared.DataBinding;

public class DataBinderMapperImpl extends BinderMapper {

    /**
     * This table has no entries, so every layoutId gives 0 and the tag check below is skipped.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public DataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public DataBinding getDataBinder(BindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns early, before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both produce 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id except 0.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        // Each call builds a new list holding seven newly created mapper instances.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valnotra.common.base.DataBinderMapperImpl());
        result.add(new com.valnotra.common.model.DataBinderMapperImpl());
        result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
        result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
        result.add(new com.valnotra.logs.DataBinderMapperImpl());
        result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
        return result;
    }

    static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        /**
         * The private constructor blocks instantiation, so only the static table of this holder is
         * used.
         */
        private InnerBrLookup() {}
    }

    static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        /**
         * The private constructor blocks instantiation, so only the static map of this holder is
         * used.
         */
        private InnerLayoutIdLookup() {}
    }
}
