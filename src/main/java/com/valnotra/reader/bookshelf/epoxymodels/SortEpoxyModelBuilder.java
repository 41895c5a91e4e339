/*
 * Chainable setup for a sort row model. Each call returns the builder, so id, layout, span and
 * listener settings can be strung together before the model is added.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SortEpoxyModelBuilder {
    /**
     * The id overloads give the model its identity from numbers, from a key, or from a key
     * combined with more keys or a number.
     */
    SortEpoxyModelBuilder id(long id);

    SortEpoxyModelBuilder id(long id1, long id2);

    SortEpoxyModelBuilder id(CharSequence key);

    SortEpoxyModelBuilder id(CharSequence key, long id);

    SortEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SortEpoxyModelBuilder id(Number... ids);

    SortEpoxyModelBuilder layout(int layoutRes);

    /**
     * A callback set here is used instead of getSpanSize, which otherwise returns spanCount.
     */
    SortEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SortEpoxyModelBuilder onBind(OnModelBoundListener<SortEpoxyModel_, SortEpoxyModel.Holder> listener);

    SortEpoxyModelBuilder onUnbind(OnModelUnboundListener<SortEpoxyModel_, SortEpoxyModel.Holder> listener);

    SortEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SortEpoxyModel_, SortEpoxyModel.Holder> listener);

    SortEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SortEpoxyModel_, SortEpoxyModel.Holder> listener);

    SortEpoxyModelBuilder spanCount(int spanCount);

    SortEpoxyModelBuilder name(String name);

    SortEpoxyModelBuilder onSortOpenClickListener(OnSortOpenClickListener onSortOpenClickListener);
}
