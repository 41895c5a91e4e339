/*
 * Declares the chainable calls that configure the add-series cell: span count, span override,
 * identity, layout, the add listener, and the bind, unbind and visibility callbacks. Each returns
 * the builder, so the calls can be chained.
 */
package com.valnotra.reader.bookshelf.epoxymodels;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AddSeriesEpoxyModelBuilder {
    AddSeriesEpoxyModelBuilder spanCount(int spanCount);

    /**
     * When a span override callback is given, Epoxy asks it for the span size instead of using the
     * value from getSpanSize.
     */
    AddSeriesEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    AddSeriesEpoxyModelBuilder id(long id);

    AddSeriesEpoxyModelBuilder id(long id, long id2);

    AddSeriesEpoxyModelBuilder id(CharSequence key);

    AddSeriesEpoxyModelBuilder id(CharSequence key, long id);

    AddSeriesEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    AddSeriesEpoxyModelBuilder id(Number... ids);

    AddSeriesEpoxyModelBuilder layout(int layoutRes);

    AddSeriesEpoxyModelBuilder onBookshelfSeriesAddClickListener(OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener);

    /**
     * These callbacks are typed on AddSeriesEpoxyModel_ and its Holder, so each one receives the
     * concrete model.
     */
    AddSeriesEpoxyModelBuilder onBind(OnModelBoundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener);

    AddSeriesEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener);

    AddSeriesEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener);

    AddSeriesEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener);
}
