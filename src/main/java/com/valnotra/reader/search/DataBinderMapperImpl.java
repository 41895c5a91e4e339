/*
 * Maps layout ids and binding-variable ids for this module, and lists the mappers of other modules
 * that belong with it. Both layout tables are empty. As a result, both getDataBinder variants
 * return null for any layout id, and getLayoutId returns 0 for any tag. Only convertBrIdToString
 * yields values, taken from the three entries of InnerBrLookup. collectDependencies builds a new
 * list of new mapper instances on each call.
 */
package com.valnotra.reader.search;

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
     * This table has no entries, so get(layoutId) returns the SparseIntArray default of 0 for
     * every key and the tag check below is never reached.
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
        // The method returns null before view[0] is read, so a null or empty array does not throw
        // here.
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
        // A null tag gives 0, the same value as an unknown tag, so a caller cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, 1 or 2, and no default string is
        // substituted.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        // Capacity 20 matches the twenty mappers added below, and the list keeps them in the order
        // they are added.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(20);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valnotra.common.base.DataBinderMapperImpl());
        result.add(new com.valnotra.common.model.DataBinderMapperImpl());
        result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
        result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
        result.add(new com.valnotra.logs.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.autoread.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.common.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.domain.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.epub.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.epub.core.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.epub.fixed.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.epub.reflowable.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.epub.ui.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.pdf.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.pdf.ui.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.settings.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.ui.common.DataBinderMapperImpl());
        result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
        result.add(new com.radaee.DataBinderMapperImpl());
        return result;
    }

    /**
     * A fixed table of binding-variable names keyed by id, filled once when the class is first
     * used.
     */
    static final class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "plan");
            sKeys.put(2, "user");
        }
    }

    /**
     * The tag-to-layout table read by getLayoutId; it has no entries here.
     */
    static final class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
