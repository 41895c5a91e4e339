/*
 * Turns this module's two data-bound layouts, a profile fragment and a billing-plan item, into
 * binding objects, and maps between their tags and their ids. getDataBinder first converts the
 * app-wide layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected string before it constructs the binding.
 * getLayoutId works in the other direction, from tag to resource id, through InnerLayoutIdLookup.
 * The view-array variant returns null for every input.
 */
package com.valnotra.reader.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valnotra.android.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shared.BinderMapper;
import shared.BindingComponent;
import shared.DataBinding;
import shared.FragmentProfileBindingImpl;
import shared.ItemBillingPlanBindingImpl;

public class DataBinderMapperImpl extends BinderMapper {

    /**
     * Local ids must stay above 0, because the lookup returns 0 for unknown layouts and
     * getDataBinder treats only positive values as a match.
     */
    private static final int LAYOUT_FRAGMENTPROFILE = 1;

    private static final int LAYOUT_ITEMBILLINGPLAN = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        // Filled in a static block, so the table is ready before any getDataBinder call. For
        // example, R.layout.item_billing_plan maps to 2, which selects the
        // ItemBillingPlanBindingImpl case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_plan, LAYOUT_ITEMBILLINGPLAN);
    }

    @Override
    public DataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Both known layouts require a tagged root, so an untagged view is rejected here
            // before the switch is reached.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTPROFILE: {
                    // The tag must match exactly. A layout found in the table that carries any
                    // other tag raises IllegalArgumentException instead of returning null.
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBILLINGPLAN: {
                    if ("layout/item_billing_plan_0".equals(tag)) {
                        return new ItemBillingPlanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_billing_plan is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public DataBinding getDataBinder(BindingComponent bindingComponent, View[] view, int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Even for a known layout with a tagged first view, this variant goes on to return null
        // and builds no binding.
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
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_profile_0" yields R.layout.fragment_profile, and any
        // string not in the table yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        // Sized for the sixteen mappers added below; every call creates a new list and new
        // instances.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valnotra.common.base.DataBinderMapperImpl());
        result.add(new com.valnotra.common.model.DataBinderMapperImpl());
        result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
        result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
        result.add(new com.valnotra.logs.DataBinderMapperImpl());
        result.add(new com.valnotra.reader.auth.DataBinderMapperImpl());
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

    /**
     * Holds the same three id-to-name entries as the search module's table, so an id converts to
     * the same name in both.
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
     * Keyed by the same tag strings that getDataBinder checks, and each maps to the layout
     * resource id registered for that tag in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/item_billing_plan_0", R.layout.item_billing_plan);
        }
    }
}
